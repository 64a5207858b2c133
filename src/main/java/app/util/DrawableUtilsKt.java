/*
 * Recolours drawables in place: each function walks a LayerDrawable's layers recursively, nested
 * layer lists included, and applies its change to each GradientDrawable it reaches. Any other
 * drawable type, even one inside a layer list, throws NotImplementedError, so layers before it may
 * already have been changed. fragmentViewBinding builds a FragmentViewBindingDelegate for a
 * fragment and a callback.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DrawableUtilsKt {

    @NotNull
    public static final void applyColorAndStroke(@NotNull Drawable drawable, int color, int strokeColor, int strokeWidth) {
        if (drawable instanceof LayerDrawable) {
            int numberOfLayers = ((LayerDrawable) drawable).getNumberOfLayers();
            for (int layer = 0; layer < numberOfLayers; layer++) {
                Drawable layerDrawable = ((LayerDrawable) drawable).getDrawable(layer);
                applyColorAndStroke(layerDrawable, color, strokeColor, strokeWidth);
            }
            return;
        }
        // The fill becomes a single-colour ColorStateList, and the stroke is set with its width
        // first, then its colour.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(ColorStateList.valueOf(color));
            ((GradientDrawable) drawable).setStroke(strokeWidth, strokeColor);
        } else {
            throw new NotImplementedError("An operation is not implemented: Other drawables not implemented yet");
        }
    }

    @NotNull
    public static final void applyColors(@NotNull Drawable drawable, int startColor, int centerColor, int endColor) {
        if (drawable instanceof LayerDrawable) {
            int numberOfLayers = ((LayerDrawable) drawable).getNumberOfLayers();
            for (int layer = 0; layer < numberOfLayers; layer++) {
                Drawable layerDrawable = ((LayerDrawable) drawable).getDrawable(layer);
                applyColors(layerDrawable, startColor, centerColor, endColor);
            }
            return;
        }
        // Three colours make a gradient in the order start, centre, end; the gradient's
        // orientation and type stay as the drawable had them.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColors(new int[]{startColor, centerColor, endColor});
        } else {
            throw new NotImplementedError("An operation is not implemented: Other drawables not implemented yet");
        }
    }

    @NotNull
    public static final FragmentViewBindingDelegate fragmentViewBinding(@NotNull androidx.fragment.app.Fragment fragment, @NotNull Function1 callback) {
        return new FragmentViewBindingDelegate(fragment, callback);
    }
}
