package com.welbera.androidiptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.epg.EPGViewer;

/** View binding of layout fragment_guide: the guide's channel and programme grid. */
public final class FragmentGuideBinding implements ViewBinding {
    public final FrameLayout root;
    public final EPGViewer epgViewer;

    private FragmentGuideBinding(FrameLayout root, EPGViewer epgViewer) {
        this.root = root;
        this.epgViewer = epgViewer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The view returned by inflate is the one bind casts and searches. With attachToParent set,
     * that view is the parent.
     */
    public static FragmentGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_guide, parent, attachToParent));
    }

    public static FragmentGuideBinding bind(View view) {
        // The root must be a FrameLayout or the cast throws. epgViewer is null if R.id.epg_viewer
        // is absent.
        return new FragmentGuideBinding((FrameLayout) view, view.findViewById(R.id.epg_viewer));
    }
}
