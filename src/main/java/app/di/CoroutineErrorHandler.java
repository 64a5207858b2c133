/*
 * Coroutine context element that handles uncaught coroutine exceptions. It reports each exception
 * through Log2, prints the stack trace, and does not rethrow.
 */
package app.di;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.Log2;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler() {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutine machinery find
        // this element as the exception handler in a context.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        Log2.getInstance().report(exception, null);
        exception.printStackTrace();
    }
}
