/*
 * Text span that draws a drawable inline, sized by the drawable's bounds. getSize and draw each
 * take the drawable from the weak reference and, if it is empty, refill it from getDrawable, which
 * returns the drawable the span holds strongly. getSize reports the bounds' right edge as the
 * width and sets the line's ascent from the bounds' bottom edge; draw shifts the canvas up from
 * the line's bottom before drawing.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds its drawable weakly for drawing; if that reference is collected, getDrawable gives the
 * drawable the span was built with.
 */
public final class WeakDrawableSpan extends DynamicDrawableSpan {

    @NotNull
    public WeakReference<Drawable> drawableRef;

    @Nullable
    private final Drawable drawable;

    public WeakDrawableSpan(@Nullable Drawable drawable) {
        this.drawable = drawable;
        this.drawableRef = new WeakReference<>(drawable);
    }

    @Override
    public final void draw(@NotNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        WeakReference<Drawable> weakReference = this.drawableRef;
        Drawable drawable = (Drawable) weakReference.get();
        if (drawable == null) {
            drawable = getDrawable();
            this.drawableRef = new WeakReference<>(drawable);
        }
        canvas.save();
        Rect bounds;
        // Example: bottom 100, bounds.bottom 40, descent 10, ascent -30: halfHeight is 20 and
        // ascent / 2 is -15, so the canvas moves down to y = 100 - 20 - (10 + 15) = 55.
        int halfHeight = (drawable == null || (bounds = drawable.getBounds()) == null) ? 0 : bounds.bottom / 2;
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        canvas.translate(x, (bottom - halfHeight) - (fontMetricsInt.descent - fontMetricsInt.ascent / 2));
        if (drawable != null) {
            drawable.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public final int getSize(@NotNull Paint paint, @Nullable CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        WeakReference<Drawable> weakReference = this.drawableRef;
        Drawable drawable = weakReference.get();
        if (drawable == null) {
            drawable = getDrawable();
            this.drawableRef = new WeakReference<>(drawable);
        }
        Rect bounds = drawable != null ? drawable.getBounds() : null;
        if (fontMetricsInt != null) {
            // Only when metrics are given: ascent and top become minus the bounds' bottom, and
            // descent and bottom become 0, so the line is tall enough for the drawable above the
            // baseline.
            int ascent = -(bounds != null ? bounds.bottom : 0);
            fontMetricsInt.ascent = ascent;
            fontMetricsInt.descent = 0;
            fontMetricsInt.top = ascent;
            fontMetricsInt.bottom = 0;
        }
        // With no drawable the span has width 0.
        return bounds != null ? bounds.right : 0;
    }

    @Override
    @Nullable
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
