package databinding;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of layout item_details that DetailsView looks up: the logo and four text lines. */
public final class ItemDetailsBinding {
    public final ImageView imgItemLogo;
    public final TextView txtLine1;
    public final TextView txtLine2;
    public final TextView txtLine3;
    public final TextView txtLine4;

    /**
     * The caller looks up the views and passes them in; nothing here checks them for null.
     */
    public ItemDetailsBinding(ImageView imgItemLogo, TextView txtLine1, TextView txtLine2, TextView txtLine3, TextView txtLine4) {
        this.imgItemLogo = imgItemLogo;
        this.txtLine1 = txtLine1;
        this.txtLine2 = txtLine2;
        this.txtLine3 = txtLine3;
        this.txtLine4 = txtLine4;
    }
}
