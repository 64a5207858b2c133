/*
 * Copies each outgoing request and, once an access token is set, adds an Authorization header
 * built from it before passing the request on.
 */
package data.network;

import com.welbera.dataprovider.models.AccessToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class AuthInterceptor implements Interceptor {
    /**
     * Set from outside and read on every request; while it is null, requests go out without the
     * header.
     */
    @Nullable
    public AccessToken accessToken;

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = new Request.Builder(request);
        AccessToken token = this.accessToken;
        if (token != null) {
            builder.header("Authorization", token.toHeader());
        }

        return chain.proceed(builder.build());
    }
}
