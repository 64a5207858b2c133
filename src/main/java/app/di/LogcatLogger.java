package app.di;

import httplog.LoggingInterceptor;
import logging.Log2;

public final class LogcatLogger implements LoggingInterceptor.Logger {
    @Override
    public final void log(String msg) {
        // Messages of 1000 characters or more are dropped.
        if (msg.length() < 1000) {
            Log2.log(msg);
        }
    }
}
