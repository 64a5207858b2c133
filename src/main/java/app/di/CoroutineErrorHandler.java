package app.di;

import org.jetbrains.annotations.NotNull;

import coroutine.ContextElementBase;
import coroutine.ExecutionContext;
import coroutinesupport.EventHandler;
import logging.Log2;

public final class CoroutineErrorHandler extends ContextElementBase implements EventHandler {
    public CoroutineErrorHandler() {
        super(EventHandler.Key.KEY);
    }

    @Override
    public final void handleUncaught(@NotNull ExecutionContext context, @NotNull Throwable exception) {
        Log2.getInstance().report(exception, null);
        exception.printStackTrace();
    }
}
