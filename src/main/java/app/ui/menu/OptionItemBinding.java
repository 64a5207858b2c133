package app.ui.menu;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

/** Binding of option_item: one icon of the options column. */
public final class OptionItemBinding {
    public final FrameLayout root;
    public final AppCompatImageView imgOption;

    /**
     * The int argument is never read; only the two views are kept.
     */
    public OptionItemBinding(FrameLayout root, AppCompatImageView imgOption, int unused) {
        this.root = root;
        this.imgOption = imgOption;
    }
}
