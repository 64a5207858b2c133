package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.core.AppLog;
import ui.playback.CallbackObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Delivers each value set through setValue at most once: the pending flag is consumed by whichever
 * observer reads it first.
 */
public final class SingleEventLiveData<T> extends util.EventLiveData<T> {
    public static final int DEFAULT_VALUE = 0;

    @NotNull
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(@NotNull LifecycleOwner owner, @NotNull final Observer<? super T> observer) {
        // A second observer is allowed, with a warning, but competes for the single pending
        // flag, so only one sees each event.
        if (hasActiveObservers()) {
            AppLog.warn(this, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new CallbackObserver(2, new PendingObserver(observer)));
    }

    @Override
    public final void setValue(@Nullable T value) {
        // The flag must be set before super.setValue, or an observer dispatched during the set would find
        // nothing pending and drop the value.
        this.pending.set(true);
        super.setValue(value);
    }

    // Passes a value on to the wrapped observer only while an update is pending.
    public final class PendingObserver extends Lambda implements Function1 {
        private final Observer observer;

        @Override
        public final Object invoke(Object obj) {
            // compareAndSet makes delivery once-only even if two observers run; redelivery on
            // lifecycle restart finds the flag false and is ignored.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(obj);
            }
            return Unit.INSTANCE;
        }

        public PendingObserver(Observer observer) {
            super(1);
            this.observer = observer;
        }
    }
}
