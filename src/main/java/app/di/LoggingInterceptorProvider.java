package app.di;

import java.util.Comparator;
import java.util.TreeSet;

import collect.CollectionCopy;
import httplog.LoggingInterceptor;
import inject.Provider;
import supply.DaggerProvider;

public final class LoggingInterceptorProvider implements Provider {
    public final DaggerProvider<LoggingInterceptor.Logger> loggerProvider;

    @Override
    public final Object get() {
        LoggingInterceptor.Logger logger = loggerProvider.get();
        LoggingInterceptor interceptor = new LoggingInterceptor(logger);
        interceptor.level = 4;
        // Header names whose values are hidden in the log, compared case-insensitively.
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        TreeSet redacted = new TreeSet<>(comparator);
        CollectionCopy.copyInto(interceptor.headersToRedact, redacted);
        redacted.add("Authorization");
        interceptor.headersToRedact = redacted;
        TreeSet redactedWithCookie = new TreeSet<>(comparator);
        CollectionCopy.copyInto(interceptor.headersToRedact, redactedWithCookie);
        redactedWithCookie.add("Cookie");
        interceptor.headersToRedact = redactedWithCookie;
        return interceptor;
    }

    public LoggingInterceptorProvider() {
        LoggerProvider logger = LoggerProvider.Holder.INSTANCE;
        this.loggerProvider = logger;
    }
}
