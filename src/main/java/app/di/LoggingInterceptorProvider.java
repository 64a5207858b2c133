/*
 * Builds an OkHttp logging interceptor that writes through the logger from LoggerProvider at BODY
 * level. The interceptor hides the values of the Authorization and Cookie headers. A new
 * interceptor is made on each get(), wrapping the logger that loggerProvider returns at that
 * moment.
 */
package app.di;

import java.util.Comparator;
import java.util.TreeSet;

import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;

public final class LoggingInterceptorProvider implements Provider {
    /**
     * Fixed by the constructor to the shared LoggerProvider instance.
     */
    public final Provider<HttpLoggingInterceptor.Logger> loggerProvider;

    @Override
    public final Object get() {
        HttpLoggingInterceptor.Logger logger = loggerProvider.get();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
        // BODY logs request and response lines, headers and bodies. Because long lines pass
        // through LogcatLogger, any message of 1000 characters or more is lost.
        interceptor.level(HttpLoggingInterceptor.Level.BODY);
        // Header names whose values are hidden in the log, compared case-insensitively.
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        TreeSet redacted = new TreeSet<>(comparator);
        // Redaction is done by the interceptor itself, which logs these headers with their values
        // masked.
        interceptor.redactHeader("Authorization");
        redacted.add("Authorization");
        TreeSet redactedWithCookie = new TreeSet<>(comparator);
        interceptor.redactHeader("Cookie");
        redactedWithCookie.add("Cookie");
        return interceptor;
    }

    /**
     * Takes no arguments because the logger source is always the shared LoggerProvider.
     */
    public LoggingInterceptorProvider() {
        LoggerProvider logger = LoggerProvider.Holder.INSTANCE;
        this.loggerProvider = logger;
    }
}
