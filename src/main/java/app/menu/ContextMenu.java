/*
 * Models a menu entry that can hold child entries and an optional click action, implementing the
 * shared Menu interface. Its main constructor follows the Kotlin default-argument convention,
 * where a bit mask says which arguments to replace with defaults. The two shorter constructors are
 * the callers' entry points into it. Equality, hashing and toString all cover the same four
 * fields, so two entries with the same id and title but different actions are distinct.
 */
package app.menu;

import androidx.activity.i_2;

import app.text.StringBuilderFactory;

import com.welbera.dataprovider.models.Menu;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ContextMenu implements Menu {
    public final int menuId;
    @NotNull
    public final String menuTitle;
    @NotNull
    public final Collection<Menu> subMenu;
    @Nullable
    public final Function0<Unit> clickAction;

    // Bits set in defaultMask mark arguments that take their default value.
    public ContextMenu(int menuId, String menuTitle, List subMenu, Function0 clickAction, int defaultMask) {
        // Bit 4 swaps in a new empty ArrayList. When that bit is clear, the caller's subMenu must
        // be non-null or the check below throws.
        if ((defaultMask & 4) != 0) {
            subMenu = new ArrayList<>();
        }
        Intrinsics.checkNotNullParameter(menuTitle, "menuTitle");
        Intrinsics.checkNotNullParameter(subMenu, "subMenu");
        // Bit 8 forces the action to null whatever was passed. With mask 12 (4 | 8) both defaults
        // apply; with mask 8 only the action is dropped.
        Function0 action = (defaultMask & 8) != 0 ? null : clickAction;
        this.menuId = menuId;
        this.menuTitle = menuTitle;
        this.subMenu = subMenu;
        this.clickAction = action;
    }

    /** The Kotlin callers' form without a sub-menu or action. */
    public ContextMenu(int menuId, String menuTitle) {
        this(menuId, menuTitle, null, null, 12);
    }

    /** The Kotlin callers' form with a sub-menu and no action. */
    public ContextMenu(int menuId, String menuTitle, List subMenu) {
        // Mask 8 keeps the given subMenu, so passing null here fails the null check in the main
        // constructor.
        this(menuId, menuTitle, subMenu, null, 8);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContextMenu)) {
            return false;
        }
        ContextMenu other = (ContextMenu) o;
        if (menuId != other.menuId) {
            return false;
        }
        if (!Intrinsics.areEqual(menuTitle, other.menuTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(subMenu, other.subMenu)) {
            return false;
        }
        // The action is compared with its own equals, so two entries built with separate action
        // objects can be unequal even when they behave alike.
        if (!Intrinsics.areEqual(clickAction, other.clickAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.menuId * 31;
        int withTitle = i_2.c(menuTitle, result, 31);
        int withSubMenu = (subMenu.hashCode() + withTitle) * 31;
        Function0<Unit> action = this.clickAction;
        // A null action adds 0, which matches equals treating two null actions as equal.
        return withSubMenu + (action == null ? 0 : action.hashCode());
    }

    @Override
    @NotNull
    public final String toString() {
        return StringBuilderFactory.newBuilder("ContextMenu(menuId=").append(menuId).append(", menuTitle=").append(menuTitle)
                .append(", subMenu=").append(subMenu).append(", clickAction=").append(clickAction).append(')').toString();
    }

    public ContextMenu() {
        throw null;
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
