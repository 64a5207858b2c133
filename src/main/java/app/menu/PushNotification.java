/*
 * Carries a push notification's topic, title and message as an immutable value. Its equality, hash
 * and text form all depend on the three strings, compared in the order topic, title, message.
 */
package app.menu;

import androidx.activity.i_2;

import app.text.StringBuilderFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotification {
    @NotNull
    public final String topic;
    @NotNull
    public final String title;
    @NotNull
    public final String message;

    @Override
    public final int hashCode() {
        int result = topic.hashCode() * 31;
        int withTitle = i_2.c(title, result, 31);
        // The message hash is added last with no further multiply by 31, so it shifts the result
        // directly.
        return this.message.hashCode() + withTitle;
    }

    @Override
    @NotNull
    public final String toString() {
        return StringBuilderFactory.finish(StringBuilderFactory.newBuilder("PushNotification(topic=").append(topic)
                .append(", title=").append(title).append(", message="), message, ')');
    }

    public PushNotification(@NotNull String topic, @NotNull String title, @NotNull String message) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.topic = topic;
        this.title = title;
        this.message = message;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushNotification)) {
            return false;
        }
        PushNotification other = (PushNotification) o;
        // Each string is compared by content, and hashCode uses the same three strings.
        // Notifications built from the same text are therefore equal and collapse to one entry in
        // a set or map key.
        if (!Intrinsics.areEqual(topic, other.topic)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        return true;
    }
}
