package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/**
 * Click, tint and background handling of a text field's icon button (Material's textfield
 * IconHelper, which the library keeps package-private).
 */
public final class StartIconHelper {
    private StartIconHelper() {
    }

    /** On API 21 and 22 gives the icon the timed-out oval ripple; later versions keep theirs. */
    public static void setupBackground(CheckableImageButton iconView) {
        // Only API 21 and 22 get this background. The 4 dp is converted to pixels for the screen's
        // density.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 22) {
            iconView.setBackground(RippleUtils.createOvalRippleLollipop(iconView.getContext(),
                    (int) ViewUtils.dpToPx(iconView.getContext(), 4)));
        }
    }

    /** The icon is focusable and read out when it has a click or a long-click listener. */
    public static void setIconClickable(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        // Clickability follows a click listener already on the view, so the listener must be set
        // before this is called.
        boolean clickable = ViewCompat.hasOnClickListeners(iconView);
        boolean longClickable = onLongClickListener != null;
        // The icon must be focusable for either kind of click, so a remote or keyboard can reach
        // it.
        boolean focusable = clickable || longClickable;
        iconView.setFocusable(focusable);
        iconView.setClickable(clickable);
        // Pressable follows clickable alone, so an icon with only a long-click listener shows no
        // pressed state.
        iconView.setPressable(clickable);
        iconView.setLongClickable(longClickable);
        // An icon that cannot be focused is also hidden from accessibility services.
        ViewCompat.setImportantForAccessibility(iconView, focusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /** Tints a mutated copy of the icon; a stateful tint takes the colour of the current state. */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView,
            ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // mutate keeps the tint from spreading to other users of the same drawable.
            icon = DrawableCompat.wrap(icon).mutate();
            if (iconTintList != null && iconTintList.isStateful()) {
                // A stateful list is reduced to the one colour for the merged state. The result is
                // fixed, so a later state change needs refreshIconState.
                int color = iconTintList.getColorForState(mergeIconState(textInputLayout, iconView),
                        iconTintList.getDefaultColor());
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
            } else {
                // A null tint list clears any tint.
                DrawableCompat.setTintList(icon, iconTintList);
            }
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
        // The tint lives on the wrapped copy, so the view has to show that copy whenever wrapping
        // produced a new drawable.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /** Re-applies a stateful tint after the field's or the icon's state changed. */
    public static void refreshIconState(TextInputLayout textInputLayout, CheckableImageButton iconView,
            ColorStateList colorStateList) {
        Drawable icon = iconView.getDrawable();
        // There is nothing to redo for a missing icon or a fixed tint, since such a tint does not
        // depend on state.
        if (icon == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int color = colorStateList.getColorForState(mergeIconState(textInputLayout, iconView),
                colorStateList.getDefaultColor());
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        iconView.setImageDrawable(icon);
    }

    private static int[] mergeIconState(TextInputLayout textInputLayout, CheckableImageButton iconView) {
        int[] fieldStates = textInputLayout.getDrawableState();
        int[] iconStates = iconView.getDrawableState();
        // Field states come first and icon states after. For example, 3 field and 2 icon states
        // give a 5-entry array.
        int[] states = Arrays.copyOf(fieldStates, fieldStates.length + iconStates.length);
        System.arraycopy(iconStates, 0, states, fieldStates.length, iconStates.length);
        return states;
    }
}
