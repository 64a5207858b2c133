package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbera.androidiptv.views.IconView;

/** View binding of layout recording_item: a recording's row (its icon, title, subtitle and time). */
public final class ItemRecordingBinding {
    public final LinearLayout root;
    public final IconView imgIcon;
    public final LinearLayout layout;
    public final TextView txtSubtitle;
    public final TextView txtTime;
    public final TextView txtTitle;

    /**
     * The caller looks up the views and passes them in. root and layout are two separate
     * LinearLayouts, and no argument is checked.
     */
    public ItemRecordingBinding(LinearLayout root, IconView imgIcon, LinearLayout layout, TextView txtSubtitle, TextView txtTime, TextView txtTitle) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.layout = layout;
        this.txtSubtitle = txtSubtitle;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }
}
