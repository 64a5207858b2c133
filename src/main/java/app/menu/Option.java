/*
 * Holds an option's id and icon resource as an immutable value compared by both numbers.
 */
package app.menu;

import app.text.StringBuilderFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Option {
    public final int optionId;
    public final int iconRes;

    @Override
    @NotNull
    public final String toString() {
        return (
                StringBuilderFactory.newBuilder("Option(id=").append(optionId).append(", icon=")).append(iconRes).append(')').toString();
    }

    public Option(int optionId, int iconRes) {
        this.optionId = optionId;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Option)) {
            return false;
        }
        Option other = (Option) o;
        if (optionId != other.optionId) {
            return false;
        }
        return iconRes == other.iconRes;
    }

    @Override
    public final int hashCode() {
        // For (1, 2) this gives 33, the same as for (0, 33). Such collisions are harmless because
        // equals still compares both fields.
        return optionId * 31 + iconRes;
    }
}
