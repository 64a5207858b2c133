package widgetcompat;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * TextView calls, on AndroidX's TextViewCompat.
 */
public final class TextViewSupport {
    private TextViewSupport() {
    }

    public static void setTextAppearance(TextView textView, int resId) {
        // The text view takes the text attributes the style resId defines.
        TextViewCompat.setTextAppearance(textView, resId);
    }
}
