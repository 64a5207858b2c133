package app.ui.surface;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * A player that renders onto the surface a {@link SurfaceTextureListener} hands it.
 */
public abstract class SurfaceRenderer {
    /**
     * Both fields start null; whoever uses them must assign them first.
     */
    public Surface surface;
    public ExoPlayer player;
}
