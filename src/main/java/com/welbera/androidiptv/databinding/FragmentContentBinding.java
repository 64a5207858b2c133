package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.androidiptv.views.DetailsView;

/** View binding of layout fragment_content: the details pane, the content list and its progress bar. */
public final class FragmentContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final DetailsView details;
    public final View rvContent;
    public final View progressBar;

    private FragmentContentBinding(LinearLayout root, DetailsView details, View rvContent, View progressBar) {
        this.root = root;
        this.details = details;
        this.rvContent = rvContent;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentContentBinding bind(View view) {
        // The layout root must be a LinearLayout or the cast throws. A child id missing from the
        // layout leaves its field null.
        return new FragmentContentBinding((LinearLayout) view, view.findViewById(R.id.details),
                view.findViewById(R.id.rv_content), view.findViewById(R.id.progress_bar));
    }
}
