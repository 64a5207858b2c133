/*
 * A Dagger factory whose get() builds a new AuthInterceptor on every call; Holder keeps one shared
 * factory instance.
 */
package data.network;

import dagger.internal.Factory;

public final class AuthInterceptorProvider implements Factory {
    @Override
    public final Object get() {
        return new AuthInterceptor();
    }

    public static final class Holder {
        public static final AuthInterceptorProvider INSTANCE = new AuthInterceptorProvider();
    }
}
