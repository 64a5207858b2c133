package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of menu_item: one title row of a menu. */
public final class MenuItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final TextView title;

    /**
     * root and container are separate ConstraintLayouts, and getRoot returns root.
     */
    public MenuItemBinding(ConstraintLayout root, ConstraintLayout container, TextView title, int unused) {
        this.root = root;
        this.container = container;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
