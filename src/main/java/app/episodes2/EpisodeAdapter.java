/*
 * Shows Episode items as episode_item rows in a RecyclerView, with a DiffCallback passed to the
 * superclass at construction. g inflates the row and checks that all five child views exist before
 * wrapping them in an EpisodeItemBinding held by an EpisodeViewHolder. f then fills that binding
 * for one position with the poster, a watched marker and three text lines. It also sets the focus,
 * click and long-click listeners, each built with this adapter and the row's episode.
 */
package app.episodes2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.v_2;
import androidx.viewbinding.ViewBindings;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.clicks.ClickListener;
import app.core.AppLog;
import app.diff.DiffCallback;
import app.focus.FocusListener;
import app.longclicks.LongClickListener;
import app.main.SelectableViewHolder;
import app.ui.menu.EpisodeItemBinding;
import app.util.PlaybackState;

import com.welbera.androidiptv.views.IconView;
import com.welbera.dataprovider.models.Episode;

import k2.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EpisodeAdapter extends v_2 {

    /**
     * These three nullable callbacks each take an Episode; they stay null until assigned from
     * outside.
     */
    @Nullable
    public Function1<? super Episode, Unit> onItemClick;
    @Nullable
    public Function1<? super Episode, Unit> onItemLongClick;
    @Nullable
    public Function1<? super Episode, Unit> onItemFocus;

    @Override
    public final void f(RecyclerView.b0_2 holder, int position) {
        // The cast assumes every holder came from g, which only builds EpisodeViewHolder
        // instances.
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
        Object item = i(position);
        Episode episode = (Episode) item;
        EpisodeItemBinding binding = episodeViewHolder.binding;
        ImageView imgPoster = binding.imgPoster;
        Episode.Info info = episode.getInfo();
        // With no Info the poster URL is null, and the request below is still built and sent with
        // that null value.
        String posterUrl = info != null ? info.getImage() : null;
        g_2 imageLoader = f_2.f(imgPoster, "context");
        Context context = imgPoster.getContext();
        u2.g_2.a_2 imageRequestBuilder = new u2.g_2.a_2(context);
        imageRequestBuilder.c = posterUrl;
        imageRequestBuilder.e(imgPoster);
        imageRequestBuilder.b(R.drawable.horiontal_poster);
        imageRequestBuilder.c(R.drawable.horiontal_poster);
        imageRequestBuilder.d(300, 200);
        imageLoader.a(imageRequestBuilder.a());
        View imgStatus = binding.imgStatus;
        // 0 and 8 are View.VISIBLE and View.GONE: the status icon shows only for the exact status
        // "watched" and takes no space otherwise.
        imgStatus.setVisibility(Intrinsics.areEqual(episode.getWatchStatus(), "watched") ? 0 : 8);
        // For "watching" the third line leads with the formatted progress time and the progress
        // text before the episode info; any other status, null included, gives the info alone.
        String line3Text = Intrinsics.areEqual(episode.getWatchStatus(), "watching") ? AppLog.formatTime(episode.getProgress()) + " " + PlaybackState.progressText(episode) + " " + AppLog.episodeInfo(episode) : AppLog.episodeInfo(episode);
        binding.txtLine1.setText(episode.getTitle());
        // Example: season 2, episode 5 reads "Season 2, Episode 5".
        binding.txtLine2.setText("Season " + episode.getSeason() + ", Episode " + episode.getEpisodeNum());
        TextView txtLine3 = binding.txtLine3;
        PlaybackState.setTextOrHide(txtLine3, line3Text);
        TextView txtLine3Again = binding.txtLine3;
        PlaybackState.enableMarquee(txtLine3Again);
        // Listeners are replaced on every bind, so a recycled row never acts on the episode it
        // showed before.
        binding.root.setOnFocusChangeListener(new FocusListener(6, this, episode));
        binding.root.setOnClickListener(new ClickListener(9, this, episode));
        binding.root.setOnLongClickListener(new LongClickListener(this, episode, 2));
    }

    @Override
    public final RecyclerView.b0_2 g(RecyclerView recyclerView, int viewType) {
        View view = PlaybackState.layoutInflater(recyclerView).inflate(R.layout.episode_item, recyclerView, false);
        // id always holds the ID being looked up, so the exception below can name the first view
        // that was found missing.
        int id = R.id.img_poster;
        ImageView imgPoster = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgPoster != null) {
            id = R.id.img_status;
            IconView imgStatus = (IconView) ViewBindings.findChildViewById(view, id);
            if (imgStatus != null) {
                id = R.id.txt_line1;
                TextView txtLine1 = (TextView) ViewBindings.findChildViewById(view, id);
                if (txtLine1 != null) {
                    id = R.id.txt_line2;
                    TextView txtLine2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txtLine2 != null) {
                        id = R.id.txt_line3;
                        TextView txtLine3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txtLine3 != null) {
                            // The layout's root is cast to ConstraintLayout and becomes the
                            // binding root, the view the holder wraps.
                            ConstraintLayout root = (ConstraintLayout) view;
                            EpisodeItemBinding binding = new EpisodeItemBinding(root, imgPoster, imgStatus, txtLine1, txtLine2, txtLine3);
                            return new EpisodeViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public EpisodeAdapter() {
        super(new DiffCallback<>());
    }

    /**
     * Keeps the row's binding so f can fill the views without searching for them again.
     */
    public final class EpisodeViewHolder extends SelectableViewHolder {
        public static final int viewType = 0;

        @NotNull
        public final EpisodeItemBinding binding;

        public EpisodeViewHolder(EpisodeItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
