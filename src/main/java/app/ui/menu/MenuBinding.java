/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps the child view with ID
 * rv_menu, so callers reach both without looking them up again.
 */
package app.ui.menu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkukrebrands.ltqdeluxe.venextv.R;

public final class MenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View menuList;

    public MenuBinding(ConstraintLayout root, View view) {
        this.root = root;
        this.menuList = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MenuBinding bind(View view) {
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.rv_menu);
        if (findChildViewById != null) {
            return new MenuBinding((ConstraintLayout) view, findChildViewById);
        }
        // Reached only when rv_menu is absent; the thrown message names the missing resource, so a
        // layout without the list fails at bind time rather than on later use.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_menu)));
    }
}
