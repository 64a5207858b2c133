package resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Resource reads of the Material widgets, on Material's MaterialResources.
 */
public final class ResourceSupport {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private ResourceSupport() {
    }

    /** True when the user's font scale is 1.3 or more. */
    public static boolean isFontScaleLarge(Context context) {
        // The 1.3 threshold is Material's; this wrapper adds none of its own.
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }

    /** The colour list at that attribute index, following a theme-attribute reference if needed. */
    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        // Delegates unchanged, so the result for an unset index is whatever MaterialResources
        // returns.
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
