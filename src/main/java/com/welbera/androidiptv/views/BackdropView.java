/*
 * Shows one Backdrop either as a playing video or as a still image, with both views stacked in a
 * FrameLayout. setBackdrop picks the mode: a non-blank video URL plays in the VideoView; failing
 * that, a non-blank image URL loads into the ImageView through Coil; failing both,
 * noBackDropListener fires. onVideoCompleted and onVideoError switch the same backdrop over to its
 * image. listener is called when the view is cleared or switches to an image, and the backdrop
 * field records the last value passed to setBackdrop.
 */
package com.welbera.androidiptv.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;


import apkukrebrands.ltqdeluxe.venextv.R;

import app.ui.player.BackdropCompletionListener;
import app.ui.player.BackdropErrorListener;
import app.ui.player.BackdropImageViewFactory;
import app.ui.player.VideoViewFactory;

import app.util.Backdrop;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import coil.request.ImageRequest;

import kotlin.text.StringsKt;

import coil.transition.CrossfadeTransition;

public final class BackdropView extends FrameLayout {

    @NotNull
    public final Lazy imageView$delegate;

    /**
     * Called with no arguments after the view is cleared, after an image load is enqueued, and at
     * the start of onVideoCompleted and onVideoError.
     */
    @Nullable
    public Function0<Unit> listener;

    /**
     * Called only from setBackdrop, when a non-null backdrop has neither a non-blank video nor a
     * non-blank image.
     */
    @Nullable
    public Function0<Unit> noBackDropListener;

    @NotNull
    public final Lazy videoView$delegate;

    public BackdropView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Both views are lazy, but the constructor reads them at once through addView, so each
        // factory runs during construction.
        this.videoView$delegate = LazyKt.lazy(new VideoViewFactory(context));
        this.imageView$delegate = LazyKt.lazy(new BackdropImageViewFactory(context));
        // The video is added before the image, so the image is the upper child of the FrameLayout.
        addView(getVideoView());
        addView(getImageView());
        // In a layout editor preview, a bundled poster drawable is shown instead of loading
        // anything.
        if (isInEditMode()) {
            getImageView().setImageResource(R.drawable.horiontal_poster);
        }
    }

    /**
     * Fires listener, then reloads the same backdrop as an image, which fires listener a second
     * time when backdrop is non-null. With a null backdrop, setImageBackdrop returns at once and
     * the finished video stays in place.
     */
    public static void onVideoCompleted(BackdropView view, Backdrop backdrop) {
        Function0<Unit> listener = view.listener;
        if (listener != null) {
            listener.invoke();
        }
        view.setImageBackdrop(backdrop);
    }

    /**
     * Same fallback as onVideoCompleted, preceded by a long Toast; the MediaPlayer argument is not
     * read.
     */
    public static void onVideoError(BackdropView view, Backdrop backdrop, MediaPlayer mediaPlayer) {
        Toast.makeText(view.getContext(), "Backdrop loading failed", 1).show();
        Function0<Unit> listener = view.listener;
        if (listener != null) {
            listener.invoke();
        }
        view.setImageBackdrop(backdrop);
    }

    /**
     * Stops and hides any video before showing the ImageView, then enqueues an asynchronous Coil
     * load of backdrop.image, requested at 400 by 250 with a 100 ms crossfade. listener fires
     * right after enqueueing, so the image may still be loading when it runs.
     */
    private final void setImageBackdrop(Backdrop backdrop) {
        if (backdrop == null) {
            return;
        }
        getVideoView().stopPlayback();
        getVideoView().setVisibility(8);
        getImageView().setVisibility(0);
        ImageView imageView = getImageView();
        String imageUrl = backdrop.image;
        ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
        Context context = imageView.getContext();
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
        imageRequestBuilder.data(imageUrl);
        imageRequestBuilder.target(imageView);
        imageRequestBuilder.transition(new CrossfadeTransition(100));
        imageRequestBuilder.size(400, 250);
        imageLoader.enqueue(imageRequestBuilder.build());
        Function0<Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Hides and empties the ImageView so no old image shows above the video, then points the
     * VideoView at backdrop.video. Error and completion events go to listener objects that are
     * given this view and the backdrop.
     */
    private final void setVideoBackdrop(Backdrop backdrop) {
        getImageView().setVisibility(8);
        getImageView().setImageBitmap(null);
        getVideoView().setVisibility(0);
        getVideoView().setVideoURI(Uri.parse(backdrop != null ? backdrop.video : null));
        getVideoView().setOnPreparedListener(player -> onVideoPrepared(player));
        getVideoView().setOnErrorListener(new BackdropErrorListener(this, backdrop));
        getVideoView().setOnCompletionListener(new BackdropCompletionListener(this, backdrop));
        getVideoView().start();
    }

    /**
     * Runs once the media is prepared. Scaling mode 1 is MediaPlayer's scale-to-fit mode, so the
     * video fills the view, and then playback starts.
     */
    private static final void onVideoPrepared(MediaPlayer player) {
        player.setVideoScalingMode(1);
        player.start();
    }

    /**
     * Stores the value first, so getBackdrop reflects it even when nothing ends up shown. Blank
     * means null, empty or whitespace only; for example, video "  " with image "a.jpg" takes the
     * image path.
     */
    public final void setBackdrop(@Nullable Backdrop backdrop) {
        this.backdrop = backdrop;
        // Null clears both views: the image is emptied and hidden, playback stops, listener fires,
        // and then the video is hidden.
        if (backdrop == null) {
            getImageView().setImageBitmap(null);
            getImageView().setVisibility(8);
            getVideoView().stopPlayback();
            Function0<Unit> listener = this.listener;
            if (listener != null) {
                listener.invoke();
            }
            getVideoView().setVisibility(8);
            return;
        }
        String str = backdrop.video;
        if (str == null || StringsKt.isBlank(str)) {
            String str2 = backdrop.image;
            if (str2 != null && !StringsKt.isBlank(str2)) {
                setImageBackdrop(backdrop);
                return;
            }
            // Neither URL is usable, so the views keep whatever they showed before and only
            // noBackDropListener is told.
            Function0<Unit> noBackDropListener = this.noBackDropListener;
            if (noBackDropListener != null) {
                noBackDropListener.invoke();
                return;
            }
            return;
        }
        // A usable video wins even when an image is also present; the image is not loaded here.
        setVideoBackdrop(backdrop);
    }

    private final ImageView getImageView() {
        return (ImageView) this.imageView$delegate.getValue();
    }

    private final VideoView getVideoView() {
        return (VideoView) this.videoView$delegate.getValue();
    }

    @Nullable
    public final Function0<Unit> getListener() {
        return this.listener;
    }

    @Nullable
    public final Function0<Unit> getNoBackDropListener() {
        return this.noBackDropListener;
    }

    public final void setListener(@Nullable Function0<Unit> listener) {
        this.listener = listener;
    }

    public final void setNoBackDropListener(@Nullable Function0<Unit> noBackDropListener) {
        this.noBackDropListener = noBackDropListener;
    }

    /** The backdrop last set (null when cleared). */
    @Nullable
    private Backdrop backdrop;

    @Nullable
    public final Backdrop getBackdrop() {
        return this.backdrop;
    }
}
