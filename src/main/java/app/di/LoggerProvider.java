/*
 * Returns a new LogcatLogger per call, and Holder keeps one shared provider instance.
 */
package app.di;

import javax.inject.Provider;

public final class LoggerProvider implements Provider {
    @Override
    public final Object get() {
        return new LogcatLogger();
    }

    public static final class Holder {
        public static final LoggerProvider INSTANCE = new LoggerProvider();
    }
}
