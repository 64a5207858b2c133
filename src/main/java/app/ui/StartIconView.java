/*
 * A horizontal container at the start edge of a TextInputLayout that shows an optional checkable
 * icon button followed by an optional prefix text. The constructor reads the start-icon and prefix
 * attributes from the field's TintTypedArray, then sets the initial visibility and adds the two
 * children. The icon's state, prefixText and hidden decide, through updateVisibility, whether the
 * prefix and the whole container are shown. Every measure pass reruns updatePrefixPadding, so the
 * prefix keeps lining up with the edit text's padding.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import resources.ResourceSupport;
import viewcompat.MarginSupport;
import viewcompat.ViewSupport;
import views.ViewUtil;
import widgetcompat.TextViewSupport;

@SuppressLint("ViewConstructor")
public final class StartIconView extends LinearLayout {

    /**
     * The owning field. Its context, edit text and layout requests are used throughout.
     */
    public final TextInputLayout textInputLayout;

    public final AppCompatTextView prefixView;

    /**
     * Reset to null whenever the icon is cleared, so a removed icon keeps no long-click handler.
     */
    public View.OnLongClickListener iconLongClickListener;
    public final CheckableImageButton iconButton;

    /**
     * When true, updateVisibility keeps the prefix GONE even if prefixText is set.
     */
    public boolean hidden;

    /**
     * Stays null unless the startIconTint attribute is present, and is applied by applyIconTint
     * when a drawable is set.
     */
    public ColorStateList iconTint;

    public PorterDuff.Mode iconTintMode;

    /**
     * Null means no prefix. The constructor stores empty text as null, so empty and missing are
     * treated the same.
     */
    public CharSequence prefixText;

    public StartIconView(TextInputLayout textInputLayout, TintTypedArray attributes) {
        // Built on the field's context, so resources and theme match the TextInputLayout.
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts GONE, and the updateVisibility call at the end of the constructor sets the real
        // state.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        // These are FrameLayout params, which pin this view to the start edge of a FrameLayout
        // parent and fill its height.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        // Initialize the icon view.
        iconButton = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        // Inflating with this view as parent but not attached gives the button LinearLayout
        // params, which are MarginLayoutParams. The cast below depends on that, and the button is
        // added later by addView.
        StartIconHelper.setupBackground(iconButton);

        // Initialize the prefix view.
        prefixView = new AppCompatTextView(getContext(), null);
        prefixView.setId(R.id.textinput_prefix_text);

        // Set-up start icon button
        if (ResourceSupport.isFontScaleLarge(getContext())) {
            // Under a large font scale the icon's end margin is removed, leaving more width for
            // text.
            MarginSupport.setMarginEnd((ViewGroup.MarginLayoutParams) iconButton.getLayoutParams(), 0);
        }
        // At construction the stored long-click listener is still null, so these steps leave the
        // button with no click or long-click listener and not clickable.
        View.OnLongClickListener longClickListener = iconLongClickListener;
        iconButton.setOnClickListener(null);
        StartIconHelper.setIconClickable(iconButton, longClickListener);
        iconLongClickListener = null;
        iconButton.setOnLongClickListener(null);
        StartIconHelper.setIconClickable(iconButton, null);
        // Tint and tint mode are read before the drawable because setStartIconDrawable applies
        // them immediately.
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            iconTint = ResourceSupport.getColorStateList(getContext(), attributes, R.styleable.TextInputLayout_startIconTint);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            // The enum attribute is read as an int with -1 as its default and parsed with null as
            // the fallback mode.
            iconTintMode = ViewUtil.parseTintMode(attributes.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (attributes.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(attributes.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            if (attributes.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                CharSequence contentDescription = attributes.getText(R.styleable.TextInputLayout_startIconContentDescription);
                // The content description is only set when the new text differs by reference from
                // the current one.
                if (iconButton.getContentDescription() != contentDescription) {
                    iconButton.setContentDescription(contentDescription);
                }
            }
            // Checkability defaults to true but is only read when a start icon drawable is given.
            iconButton.setCheckable(attributes.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }

        // Set-up prefix view
        prefixView.setVisibility(GONE);
        prefixView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Live region 1 is the polite mode, so accessibility services announce prefix changes
        // without interrupting.
        ViewSupport.Accessibility.setLiveRegion(prefixView, 1);
        // A missing appearance attribute passes resource id 0.
        TextViewSupport.setTextAppearance(prefixView, attributes.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        if (attributes.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            prefixView.setTextColor(attributes.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        CharSequence text = attributes.getText(R.styleable.TextInputLayout_prefixText);
        // The view still gets the raw text, while prefixText is null for empty or null text so
        // that the prefix stays hidden.
        prefixText = !TextUtils.isEmpty(text) ? text : null;
        prefixView.setText(text);

        // Add the views.
        updateVisibility();
        // Icon first, then prefix, so the prefix always sits after the icon along the horizontal
        // axis.
        addView(iconButton);
        addView(prefixView);
    }

    /**
     * Does nothing when the icon is already in the requested state. Otherwise it updates padding
     * first, because the prefix's start padding depends on whether the icon is visible, and then
     * updates the container's visibility.
     */
    public final void setStartIconVisible(boolean visible) {
        if ((iconButton.getVisibility() == VISIBLE) != visible) {
            iconButton.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * A non-null drawable gets the stored tint before it becomes visible and then has its state
     * refreshed. A null drawable hides the icon and drops its listeners and content description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        iconButton.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            StartIconHelper.applyIconTint(textInputLayout, iconButton, iconTint, iconTintMode);
            setStartIconVisible(true);
            StartIconHelper.refreshIconState(textInputLayout, iconButton, iconTint);
        } else {
            setStartIconVisible(false);
            // Make sure we remove any icon click & long click listeners and content description since there is no icon.
            View.OnLongClickListener longClickListener = iconLongClickListener;
            iconButton.setOnClickListener(null);
            StartIconHelper.setIconClickable(iconButton, longClickListener);
            iconLongClickListener = null;
            iconButton.setOnLongClickListener(null);
            StartIconHelper.setIconClickable(iconButton, null);
            if (iconButton.getContentDescription() != null) {
                iconButton.setContentDescription(null);
            }
        }
    }

    public final void updateVisibility() {
        // For example, prefixText "$", hidden false and the icon GONE give a VISIBLE prefix, so
        // the container is VISIBLE. With prefixText null and the icon GONE, both the prefix and
        // the container become GONE.
        int prefixVisibility = (prefixText == null || hidden) ? GONE : VISIBLE;
        // The layout stays shown while either the icon or the prefix is shown.
        int iconVisibility = (iconButton.getVisibility() == VISIBLE || prefixVisibility == VISIBLE) ? VISIBLE : GONE;
        setVisibility(iconVisibility == VISIBLE ? VISIBLE : GONE);
        prefixView.setVisibility(prefixVisibility);
        // updateDummyDrawables is package-private in Material; the field's next layout pass runs it.
        textInputLayout.requestLayout();
    }

    /**
     * Keeps the prefix's start, top and bottom padding tied to the edit text. The end padding
     * comes from the Material prefix/suffix spacing dimension.
     */
    public final void updatePrefixPadding() {
        TextView editText = textInputLayout.getEditText();
        // Before the field has an edit text there is nothing to align to, so the padding stays
        // unchanged.
        if (editText == null) {
            return;
        }
        // The start padding is 0 while the icon is visible. Otherwise it copies the edit text's
        // start padding, so a prefix without an icon starts where the text does.
        int startPadding = iconButton.getVisibility() == VISIBLE ? 0 : ViewSupport.Padding.getPaddingStart(editText);
        // The top and bottom values come from the edit text's compound padding so the prefix lines
        // up vertically with the typed text.
        ViewSupport.Padding.setPaddingRelative(prefixView, startPadding, editText.getCompoundPaddingTop(), getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding), editText.getCompoundPaddingBottom());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures normally first, then refreshes the prefix padding, so it follows any change to
        // the edit text's padding on each measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
