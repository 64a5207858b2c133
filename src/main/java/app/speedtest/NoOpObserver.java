/*
 * Shared observer that ignores its value and returns Unit, so a live data is observed without any
 * reaction.
 */
package app.speedtest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpObserver extends Lambda implements Function1 {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    public NoOpObserver() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
