/*
 * Coil transformation that hands each bitmap to a BlendTransformJob run on the IO dispatcher, so
 * the asset read and the drawing happen off the calling thread. Its cache key keeps masked and
 * unmasked results apart.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.Dispatchers;

public final class BlendTransformation implements coil.transform.Transformation {
    @NotNull
    public final Context context;
    public final boolean maskEnabled;
    @NotNull
    public final String maskAsset = "mask.webp";

    public BlendTransformation(@NotNull Context context, boolean maskEnabled) {
        this.context = context;
        this.maskEnabled = maskEnabled;
    }

    @Override
    @Nullable
    public final Object transform(@NotNull coil.bitmap.BitmapPool pool, @NotNull Bitmap bitmap, @NotNull coil.size.Size size, @NotNull kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new BlendTransformJob(this, pool, bitmap, null), continuation);
    }

    @Override
    @NotNull
    public final String key() {
        // Two instances with the same maskEnabled give the same key, for example the class name
        // followed by "-true".
        return BlendTransformation.class.getName() + "-" + this.maskEnabled;
    }
}
