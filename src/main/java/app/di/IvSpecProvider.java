package app.di;

import javax.crypto.spec.IvParameterSpec;

import app.util.ServerConfig;
import inject.Provider;
import text.CharsetConstants;

public final class IvSpecProvider implements Provider {
    @Override
    public final Object get() {
        byte[] bytes = ServerConfig.secondaryToken.getBytes(CharsetConstants.DEFAULT);
        return new IvParameterSpec(bytes);
    }

    public static final class Holder {
        public static final IvSpecProvider INSTANCE = new IvSpecProvider();
    }
}
