/*
 * Represents a plain menu entry holding only an id and a title, as a value type. Two instances
 * with the same id and title are equal, hash the same and print the same.
 */
package app.menu;

import app.text.StringBuilderFactory;

import com.welbera.dataprovider.models.Menu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem implements Menu {
    public final int menuId;
    @NotNull
    public final String menuTitle;

    public MenuItem(int menuId, @NotNull String menuTitle) {
        // A null title is rejected at construction, which lets hashCode call menuTitle.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
        this.menuId = menuId;
        this.menuTitle = menuTitle;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuItem)) {
            return false;
        }
        MenuItem other = (MenuItem) o;
        if (menuId != other.menuId) {
            return false;
        }
        if (!Intrinsics.areEqual(menuTitle, other.menuTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.menuId * 31;
        // For id 2 and a title whose hash is h, the result is 62 + h. Id and title are the only
        // inputs, mirroring equals.
        return menuTitle.hashCode() + result;
    }

    @Override
    @NotNull
    public final String toString() {
        return StringBuilderFactory.finish(
                StringBuilderFactory.newBuilder("MenuItem(menuId=").append(menuId).append(", menuTitle="), menuTitle, ')');
    }

    @Override
    public final int getMenuId() {
        return menuId;
    }

    @Override
    @NotNull
    public final String getMenuTitle() {
        return menuTitle;
    }
}
