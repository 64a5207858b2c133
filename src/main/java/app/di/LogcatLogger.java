package app.di;

import okhttp3.logging.HttpLoggingInterceptor;
import logging.Log2;

/**
 * OkHttp passes a whole body in one call, so a long body is lost entirely, not cut short.
 */
public final class LogcatLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String msg) {
        // Messages of 1000 characters or more are dropped.
        if (msg.length() < 1000) {
            Log2.log(msg);
        }
    }
}
