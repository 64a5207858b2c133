package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.ui.menu.MainBinding;

import com.welbera.androidiptv.views.BackdropView;
import com.welbera.androidiptv.views.VideoView;

/** Binding of fragment_main: the main screen (preview, options column, navigation and content panes). */
public final class FragmentMainBinding extends MainBinding {
    public final ConstraintLayout mainLayout;
    public final ImageView imgBackground;
    public final BackdropView backdropView;
    public final VideoView preview;
    public final RecyclerView rvOptions;
    public final FragmentContainerView navContent;
    public final ImageView imgLogo;
    public final TextView txtTime;
    public final View progressLayout;
    public final TextView message;
    /** Absent from this layout. */
    public final View ivShowHideIconMenu = null;

    private FragmentMainBinding(ConstraintLayout root, ImageView imgBackground, BackdropView backdropView, VideoView preview,
            RecyclerView rvOptions, FragmentContainerView navContent, FragmentContainerView dataContent, ImageView imgLogo,
            TextView txtTime, View progressLayout, TextView message) {
        // dataContent has no field of its own here and is reachable only through the base class.
        super(root, dataContent, preview, dataContent, navContent, null);
        this.mainLayout = root;
        this.imgBackground = imgBackground;
        this.backdropView = backdropView;
        this.preview = preview;
        this.rvOptions = rvOptions;
        this.navContent = navContent;
        this.imgLogo = imgLogo;
        this.txtTime = txtTime;
        this.progressLayout = progressLayout;
        this.message = message;
    }

    /**
     * Returns the same view that was passed to the base class as root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return mainLayout;
    }

    public static FragmentMainBinding bind(View view) {
        // Arguments go in constructor order, with data_content between nav_content and img_logo.
        // nav_content and data_content are both FragmentContainerViews, so swapping them still
        // compiles.
        return new FragmentMainBinding((ConstraintLayout) view, view.findViewById(R.id.img_background),
                view.findViewById(R.id.backdrop_view), view.findViewById(R.id.preview), view.findViewById(R.id.rv_options),
                view.findViewById(R.id.nav_content), view.findViewById(R.id.data_content), view.findViewById(R.id.img_logo),
                view.findViewById(R.id.txt_time), view.findViewById(R.id.progress_layout), view.findViewById(R.id.message));
    }
}
