package app.reminders;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each observed value to the callback (the channel grid's pages, variant 11), as ui.playback.CallbackObserver does. */
public final class ObserverBinder implements Observer<Object> {
    public final int variant;
    public final Function1 callback;

    public ObserverBinder(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        // Every value, null included, goes to the callback unchanged. variant plays no part in the
        // dispatch.
        callback.invoke(value);
    }
}
