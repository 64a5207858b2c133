/*
 * Immutable pair of nullable image and video strings, with equality, hashing and toString over
 * both fields.
 */
package app.util;

import app.text.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Backdrop {

    @Nullable
    public final String image;

    @Nullable
    public final String video;

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Backdrop(image=");
        sb.append(this.image);
        sb.append(", video=");
        return StringBuilderFactory.appendAndBuild(sb, this.video, ')');
    }

    public Backdrop(@Nullable String image, @Nullable String video) {
        this.image = image;
        this.video = video;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Backdrop)) {
            return false;
        }
        Backdrop backdrop = (Backdrop) obj;
        if (!Intrinsics.areEqual(this.image, backdrop.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, backdrop.video)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String image = this.image;
        int videoHash = 0;
        // Example: image null and video "a" give 0 * 31 + 97 = 97; a null field counts as 0,
        // matching equals, which treats two nulls as equal.
        int hashCode = (image == null ? 0 : image.hashCode()) * 31;
        String video = this.video;
        if (video != null) {
            videoHash = video.hashCode();
        }
        return hashCode + videoHash;
    }
}
