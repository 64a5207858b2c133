package com.welbera.androidiptv.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * The video surface: a texture view whose textures go to the surface-changed listener.
 */
public final class VideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private Function1<SurfaceTexture, ?> onSurfaceChangedListener;
    private boolean visibilityTimer = true;
    /** Holds the controller shown over the video in fullscreen. */
    private final FrameLayout controllerContainer;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        // The listener is set before the view is attached, so the first texture is reported.
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controllerContainer = new FrameLayout(context);
        // Added after the texture view, so the controller draws on top of the video.
        addView(controllerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final FrameLayout getControllerContainer() {
        return controllerContainer;
    }

    /** Shows a controller over the video (replacing any shown before). */
    public final void setController(android.view.View controller) {
        controllerContainer.removeAllViews();
        controllerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A touch listener given the event only; its result tells whether the touch was used. */
    public final void setOnTouchListener(Function1<android.view.MotionEvent, Boolean> listener) {
        // This replaces any touch listener set through View's own setter, because both share the
        // same slot.
        setOnTouchListener((android.view.View v, android.view.MotionEvent event) -> listener.invoke(event));
    }

    public final void setVisibilityTimer(boolean enabled) {
        visibilityTimer = enabled;
    }

    public final void setOnSurfaceChangedListener(Function1<SurfaceTexture, ?> listener) {
        onSurfaceChangedListener = listener;
        // A texture that already exists will not raise onSurfaceTextureAvailable again. A late
        // listener is therefore given it at once.
        SurfaceTexture current = textureView.getSurfaceTexture();
        if (current != null) {
            listener.invoke(current);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (onSurfaceChangedListener != null) {
            onSurfaceChangedListener.invoke(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the texture itself. The listener is not told
        // that it is gone.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
