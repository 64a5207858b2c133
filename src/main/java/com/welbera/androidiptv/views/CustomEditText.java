/*
 * EditText that reports the back key to its editor action listener before the input method can
 * consume it. onKeyPreIme reads the listener from the editorActionListener field, which
 * setOnEditorActionListener fills.
 */
package com.welbera.androidiptv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomEditText extends AppCompatEditText {

    @Nullable
    public TextView.OnEditorActionListener editorActionListener;

    public CustomEditText(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, @NotNull KeyEvent event) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release of back is
        // reported, once per press. android.R.id.closeButton is passed as the action id so a
        // listener can tell it apart from IME actions. super still runs, so the key goes on to
        // normal handling whatever the listener returns.
        if (event.getKeyCode() == 4 && event.getAction() == 1) {
            TextView.OnEditorActionListener onEditorActionListener = this.editorActionListener;
            if (onEditorActionListener != null && onEditorActionListener != null) {
                onEditorActionListener.onEditorAction(this, android.R.id.closeButton, event);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void setOnEditorActionListener(@Nullable TextView.OnEditorActionListener onEditorActionListener) {
        // The listener is kept here and also handed to the base class, so it receives both IME
        // actions and the back-key report.
        this.editorActionListener = onEditorActionListener;
        super.setOnEditorActionListener(onEditorActionListener);
    }
}
