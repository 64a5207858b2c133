package app.ui.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import apkukrebrands.ltqdeluxe.venextv.R;

/** View binding of layout theme_preview_dialog. */
public final class ThemePreviewDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout progressLayout;
    public final LinearLayout contentLayout;
    public final TextView themeName;
    public final ViewPager2 previewPager;
    public final Button closeButton;
    public final Button applyButton;

    private ThemePreviewDialogBinding(FrameLayout root, LinearLayout progressLayout, LinearLayout contentLayout, TextView themeName,
            ViewPager2 previewPager, Button closeButton, Button applyButton) {
        this.root = root;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.themeName = themeName;
        this.previewPager = previewPager;
        this.closeButton = closeButton;
        this.applyButton = applyButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ThemePreviewDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attachToParent then adds
        // the view once. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.theme_preview_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout or the cast throws. An id absent from the layout gives null
     * from findViewById, and that null is kept unchecked.
     */
    public static ThemePreviewDialogBinding bind(View view) {
        return new ThemePreviewDialogBinding((FrameLayout) view, view.findViewById(R.id.progress_layout),
                view.findViewById(R.id.content_layout), view.findViewById(R.id.theme_name),
                view.findViewById(R.id.preview_pager), view.findViewById(R.id.close_button),
                view.findViewById(R.id.apply_button));
    }
}
