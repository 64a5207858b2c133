/*
 * Prepares a drawable for tinting, returning null for a null drawable.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTintHelper {
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean forceMutate = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            return null;
        }
        // With a color list, the drawable is wrapped and mutated so changes do not reach its
        // shared state, and the mode is set only when non-null.
        if (colorStateList != null) {
            Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
            if (mode != null) {
                DrawableCompat.setTintMode(wrapped, mode);
            }
            return wrapped;
        }
        // Below API 23 the original is mutated in place and returned.
        if (forceMutate) {
            drawable.mutate();
        }
        return drawable;
    }
}
