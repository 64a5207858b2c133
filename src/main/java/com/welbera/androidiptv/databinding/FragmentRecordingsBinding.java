package com.welbera.androidiptv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import apkukrebrands.ltqdeluxe.venextv.R;

/** View binding of layout fragment_recordings: the chosen recording's channel and programme, and the list. */
public final class FragmentRecordingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgChannelLogo;
    public final TextView channelName;
    public final TextView programTitle;
    public final TextView startsAt;
    public final TextView programDetails;
    public final TextView programDescription;
    public final TextView statusText;
    public final View recyclerView;

    /**
     * Children are looked up once, here. An id missing from the layout leaves its field null
     * rather than failing.
     */
    private FragmentRecordingsBinding(LinearLayout root) {
        this.root = root;
        this.imgChannelLogo = root.findViewById(R.id.img_channel_logo);
        this.channelName = root.findViewById(R.id.channel_name);
        this.programTitle = root.findViewById(R.id.program_title);
        this.startsAt = root.findViewById(R.id.starts_at);
        this.programDetails = root.findViewById(R.id.program_details);
        this.programDescription = root.findViewById(R.id.program_description);
        this.statusText = root.findViewById(R.id.status_text);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentRecordingsBinding bind(View view) {
        // The root must be a LinearLayout or the cast throws.
        return new FragmentRecordingsBinding((LinearLayout) view);
    }
}
