/*
 * Builds an AES SecretKeySpec from the UTF-8 bytes of ServerConfig.tertiaryValue on each call,
 * with one shared provider in Holder.
 */
package app.di;

import javax.crypto.spec.SecretKeySpec;

import app.util.ServerConfig;
import javax.inject.Provider;
import kotlin.text.Charsets;

public final class KeySpecProvider implements Provider {
    @Override
    public final Object get() {
        // The byte length becomes the key size, and an AES cipher accepts only 16, 24 or 32 bytes.
        byte[] bytes = ServerConfig.tertiaryValue.getBytes(Charsets.UTF_8);
        return new SecretKeySpec(bytes, "AES");
    }

    public static final class Holder {
        public static final KeySpecProvider INSTANCE = new KeySpecProvider();
    }
}
