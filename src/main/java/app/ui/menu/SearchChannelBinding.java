package app.ui.menu;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of channel_item: a channel's icon and name. */
public final class SearchChannelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgIcon;
    public final TextView txtChannelName;

    /**
     * The trailing int is ignored; the views are stored as given, with no lookup or null check.
     */
    public SearchChannelBinding(ConstraintLayout root, ImageView imgIcon, TextView txtChannelName, int unused) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.txtChannelName = txtChannelName;
    }

    /**
     * Returns the same root field, typed narrower than ViewBinding's View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
