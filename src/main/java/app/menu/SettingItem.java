/*
 * Describes one settings entry by id, title, subtitle, a description number and an icon resource,
 * as an immutable value compared field by field.
 */
package app.menu;

import androidx.activity.i_2;

import app.text.StringBuilderFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SettingItem {
    public final int settingId;
    @NotNull
    public final String title;
    @NotNull
    public final String subtitle;
    public final int description;
    public final int iconRes;

    /**
     * The title comes before settingId in the parameter list even though the id is the first
     * field, so callers must pass arguments in this order.
     */
    public SettingItem(@NotNull String title, int settingId, @NotNull String subtitle, int description, int iconRes) {
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.settingId = settingId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconRes = iconRes;
    }

    @Override
    public final int hashCode() {
        int result = settingId * 31;
        int withTitle = i_2.c(title, result, 31);
        // The two int fields join the hash after both strings, and description is multiplied by 31
        // once more before iconRes is added. For description 1 and icon 2 versus the reverse, the
        // results differ by 30.
        return (i_2.c(this.subtitle, withTitle, 31) + description) * 31 + iconRes;
    }

    @Override
    @NotNull
    public final String toString() {
        return (StringBuilderFactory.newBuilder("SettingItem(id=").append(settingId)
                .append(", title=").append(title).append(", subtitle=").append(subtitle).append(", description=")
                .append(description).append(", icon=")).append(iconRes).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingItem)) {
            return false;
        }
        SettingItem other = (SettingItem) o;
        if (settingId != other.settingId) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitle, other.subtitle)) {
            return false;
        }
        if (description != other.description) {
            return false;
        }
        return iconRes == other.iconRes;
    }
}
