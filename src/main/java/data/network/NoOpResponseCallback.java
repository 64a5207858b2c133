/*
 * Serves as the default responseCallback for EncryptedResponseInterceptor: a two-argument function
 * that takes a request and a parsed JSON reply, checks that both are non-null, and returns Unit
 * without doing anything else.
 */
package data.network;

import com.google.gson.JsonElement;

import kotlin.jvm.functions.Function2;

import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpResponseCallback extends Lambda implements Function2 {
    public static final NoOpResponseCallback instance = new NoOpResponseCallback();

    @Override
    public final Object invoke(Object request, Object json) {
        Intrinsics.checkNotNullParameter((Request) request, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((JsonElement) json, "<anonymous parameter 1>");
        return kotlin.Unit.INSTANCE;
    }

    public NoOpResponseCallback() {
        super(2);
    }
}
