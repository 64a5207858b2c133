package data.network;

import oa.c_2;

public final class AuthInterceptorProvider implements c_2 {
    @Override
    public final Object get() {
        return new AuthInterceptor();
    }

    public static final class Holder {
        public static final AuthInterceptorProvider instance = new AuthInterceptorProvider();
    }
}
