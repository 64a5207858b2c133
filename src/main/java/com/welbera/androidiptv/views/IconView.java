/*
 * Image view whose tint comes from the first attribute of its IconView styleable, read once in the
 * constructor and applied through setColor.
 */
package com.welbera.androidiptv.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apkukrebrands.ltqdeluxe.venextv.R;

public final class IconView extends AppCompatImageView {

    @Nullable
    public ColorStateList colorStateList;

    public IconView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Index 0 is the first entry of R.styleable.IconView. Without that attribute,
        // getColorStateList gives null and setColor passes null on as the tint. The TypedArray is
        // recycled once the value is read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.IconView, 0, 0);
        setColor(obtainStyledAttributes.getColorStateList(0));
        obtainStyledAttributes.recycle();
    }

    @Nullable
    public final ColorStateList getColor() {
        return this.colorStateList;
    }

    /**
     * Stores the list for getColor and applies it as the image tint; getColor returns the stored
     * value, not one read back from the view.
     */
    public final void setColor(@Nullable ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
        setImageTintList(colorStateList);
    }
}
