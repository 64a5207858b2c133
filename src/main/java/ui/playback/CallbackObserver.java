package ui.playback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each observed value to the callback; both variants behave the same and differ only in
 * which owner created them.
 */
public final class CallbackObserver implements Observer {
    // Selects which owner the observer was created for; both forward the value
    public final int variant;
    public final Function1 callback;

    public CallbackObserver(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        switch (variant) {
            case 0:
                {
                    // SplashFragment
                    // The callback is not null-checked, so it must be supplied at construction.
                    callback.invoke(value);
                    return;
                }
            default:
                {
                    // MoviePlayerFragment
                    callback.invoke(value);
                    return;
                }
        }
    }
}
