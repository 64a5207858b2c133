/*
 * A one-argument Kotlin callback that wraps each SurfaceTexture it receives in a new Surface. It
 * stores that Surface on the renderer and hands it to the renderer's player as the video output,
 * so playback draws to the most recent texture.
 */
package app.ui.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurfaceTextureListener extends Lambda implements Function1 {
    public final SurfaceRenderer renderer;

    public SurfaceTextureListener(SurfaceRenderer surfaceRenderer) {
        // Arity 1 matches Function1: the single argument is the SurfaceTexture.
        super(1);
        this.renderer = surfaceRenderer;
    }

    @Override
    public final Object invoke(Object o) {
        SurfaceTexture surfaceTexture = (SurfaceTexture) o;
        Intrinsics.checkNotNullParameter(surfaceTexture, "it");
        SurfaceRenderer current = this.renderer;
        Surface previous = current.surface;
        Surface surface;
        if (previous == null) {
            surface = new Surface(surfaceTexture);
        } else {
            // Release the old surface before replacing it.
            previous.release();
            surface = new Surface(surfaceTexture);
        }
        // The field is overwritten on every call, so the renderer only keeps the newest Surface.
        current.surface = surface;
        SurfaceRenderer target = this.renderer;
        // Reads the surface back from the renderer just after it was stored, so the player gets
        // the Surface built in this call.
        target.player.setVideoSurface(target.surface);
        return Unit.INSTANCE;
    }
}
