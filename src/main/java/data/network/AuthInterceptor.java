package data.network;

import com.welbera.dataprovider.models.AccessToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qe.c0_2;
import qe.g0_2;
import qe.x_2;

import ve.g_2;

public final class AuthInterceptor implements x_2 {
    @Nullable
    public AccessToken accessToken;

    @Override
    @NotNull
    public final g0_2 a(@NotNull g_2 chain) {
        c0_2 request = chain.f;
        c0_2.a_2 builder = new c0_2.a_2(request);
        AccessToken token = this.accessToken;
        if (token != null) {
            builder.c("Authorization", token.toHeader());
        }

        return chain.c(builder.a());
    }
}
