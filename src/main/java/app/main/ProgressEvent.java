/*
 * Immutable pair of a show flag and a progress message, with value equality over both fields.
 * isLoading returns the show flag.
 */
package app.main;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.text.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressEvent {
    public final boolean show;

    @NotNull
    public final String message;

    /**
     * The parameter order is message first and then show, the reverse of the order used by the
     * fields, hashCode and toString.
     */
    public ProgressEvent(@NotNull String message, boolean show) {
        this.show = show;
        this.message = message;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressEvent)) {
            return false;
        }
        ProgressEvent that = (ProgressEvent) obj;
        if (this.show != that.show) {
            return false;
        }
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        // For example, show true with the message "ab" (hash 97*31+98 = 3105) gives 1*31+3105 =
        // 3136.
        int r0 = this.show ? 1 : 0;
        return (r0 * 31) + this.message.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgressEvent(show=");
        sb.append(this.show);
        sb.append(", message=");
        return StringBuilderFactory.finish(sb, this.message, ')');
    }

    /** True while the work goes on (the progress shows), false with its outcome. */
    public final boolean isLoading() {
        return show;
    }
}
