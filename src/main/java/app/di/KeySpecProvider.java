package app.di;

import javax.crypto.spec.SecretKeySpec;

import app.util.ServerConfig;
import inject.Provider;
import text.CharsetConstants;

public final class KeySpecProvider implements Provider {
    @Override
    public final Object get() {
        byte[] bytes = ServerConfig.tertiaryToken.getBytes(CharsetConstants.DEFAULT);
        return new SecretKeySpec(bytes, "AES");
    }

    public static final class Holder {
        public static final KeySpecProvider INSTANCE = new KeySpecProvider();
    }
}
