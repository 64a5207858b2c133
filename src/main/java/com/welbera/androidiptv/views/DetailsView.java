/*
 * Detail panel of one logo and four text lines, inflated from item_details and wired to an
 * ItemDetailsBinding in the constructor. Each setter takes a nullable value: a value fills and
 * shows its view, and null hides it, with the logo loaded asynchronously through Coil. clear
 * resets all five views at once.
 */
package com.welbera.androidiptv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import apkukrebrands.ltqdeluxe.venextv.R;

import androidx.viewbinding.ViewBindings;

import app.util.ContextInflater;

import databinding.ItemDetailsBinding;

import coil.Coil;
import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import coil.request.ImageRequest;

public final class DetailsView extends FrameLayout {

    /**
     * Assigned only when every required child is found; otherwise the constructor throws, so every
     * constructed DetailsView has it set.
     */
    @NotNull
    public ItemDetailsBinding binding;

    public DetailsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflated with attachToRoot false and then added by hand, so the item_details root
        // becomes a child of this FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_details, this, false);
        addView(inflate);
        // id is set before each lookup, so when a lookup returns null the error names that view.
        // For example, a missing txt_line3 leaves id at R.id.txt_line3, and the message ends with
        // its resource name.
        int id = R.id.img_item_logo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_item_logo);
        if (imageView != null) {
            // The inflated root is expected to be a ConstraintLayout
            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
            id = R.id.txt_line1;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_line1);
            if (textView != null) {
                id = R.id.txt_line2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_line2);
                if (textView2 != null) {
                    id = R.id.txt_line3;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_line3);
                    if (textView3 != null) {
                        id = R.id.txt_line4;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_line4);
                        if (textView4 != null) {
                            this.binding = new ItemDetailsBinding(imageView, textView, textView2, textView3, textView4);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the logo with GONE and empties all four lines, but leaves each line's visibility as it
     * was, so a line hidden by an earlier null stays hidden.
     */
    public final void clear() {
        ItemDetailsBinding binding = this.binding;
        ImageView imgItemLogo = binding.imgItemLogo;
        imgItemLogo.setVisibility(8);
        binding.txtLine1.setText("");
        binding.txtLine2.setText("");
        binding.txtLine3.setText("");
        binding.txtLine4.setText("");
    }

    public final void setLine1(@Nullable String str) {
        ItemDetailsBinding binding = this.binding;
        if (str != null) {
            TextView txtLine1 = binding.txtLine1;
            ContextInflater.applyText(txtLine1, str);
            TextView view = binding.txtLine1;
            view.setVisibility(0);
            return;
        }
        TextView view = binding.txtLine1;
        view.setVisibility(4);
    }

    public final void setLine2(@Nullable String str) {
        ItemDetailsBinding binding = this.binding;
        if (str != null) {
            TextView txtLine2 = binding.txtLine2;
            ContextInflater.applyText(txtLine2, str);
            TextView txtLine22 = binding.txtLine2;
            ContextInflater.applyTextStyle(txtLine22);
            TextView view = binding.txtLine2;
            view.setVisibility(0);
            return;
        }
        TextView view = binding.txtLine2;
        view.setVisibility(8);
    }

    public final void setLine3(@Nullable String str) {
        ItemDetailsBinding binding = this.binding;
        if (str != null) {
            TextView txtLine3 = binding.txtLine3;
            ContextInflater.applyText(txtLine3, str);
            TextView view = binding.txtLine3;
            view.setVisibility(0);
            return;
        }
        TextView view = binding.txtLine3;
        view.setVisibility(4);
    }

    public final void setLine4(@Nullable String str) {
        ItemDetailsBinding binding = this.binding;
        if (str != null) {
            TextView txtLine4 = binding.txtLine4;
            ContextInflater.applyText(txtLine4, str);
            TextView view = binding.txtLine4;
            view.setVisibility(0);
            return;
        }
        TextView view = binding.txtLine4;
        view.setVisibility(4);
    }

    /**
     * The logo is made visible before the image arrives, and the Coil request asks for 150 by 100
     * and loads into the logo view. Null makes it INVISIBLE, whereas clear makes it GONE.
     */
    public final void setLogo(@Nullable String str) {
        ItemDetailsBinding binding = this.binding;
        if (str != null) {
            ImageView imgItemLogo = binding.imgItemLogo;
            imgItemLogo.setVisibility(0);
            ImageView view = binding.imgItemLogo;
            Context context = view.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = view.getContext();
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
            imageRequestBuilder.data(str);
            imageRequestBuilder.target(view);
            imageRequestBuilder.size(150, 100);
            imageLoader.enqueue(imageRequestBuilder.build());
            return;
        }
        ImageView view = binding.imgItemLogo;
        view.setVisibility(4);
    }
}
