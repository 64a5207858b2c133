/*
 * Builds an IvParameterSpec from the UTF-8 bytes of ServerConfig.secondaryValue, creating a new
 * spec on each call. Holder keeps one shared provider instance.
 */
package app.di;

import javax.crypto.spec.IvParameterSpec;

import app.util.ServerConfig;
import javax.inject.Provider;
import kotlin.text.Charsets;

public final class IvSpecProvider implements Provider {
    @Override
    public final Object get() {
        // The UTF-8 byte count sets the IV length, and AES/CBC-style ciphers require 16 bytes
        // here.
        byte[] bytes = ServerConfig.secondaryValue.getBytes(Charsets.UTF_8);
        return new IvParameterSpec(bytes);
    }

    public static final class Holder {
        public static final IvSpecProvider INSTANCE = new IvSpecProvider();
    }
}
