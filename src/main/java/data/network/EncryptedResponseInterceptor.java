package data.network;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.h_2;
import com.google.gson.k_2;

import core.AesCipher;
import core.AppLog;

import ef.j_2;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import org.jetbrains.annotations.NotNull;

import qe.c0_2;
import qe.g0_2;
import qe.h0_2;
import qe.x_2;
import qe.y;

import rb.l_2;

import ve.g_2;

public final class EncryptedResponseInterceptor implements x_2 {
    @NotNull
    public final AesCipher cipher;
    @NotNull
    public final Gson gson;
    @NotNull
    public NoOpResponseCallback responseCallback;

    public EncryptedResponseInterceptor(@NotNull AesCipher cipher, @NotNull Gson gson) {
        this.cipher = cipher;
        this.gson = gson;
        this.responseCallback = NoOpResponseCallback.instance;
    }

    @Override
    @NotNull
    public final g0_2 a(@NotNull g_2 chain) {
        c0_2 request = chain.f;
        Object result;
        try {
            g0_2 response = chain.c(request);
            h0_2 responseBody = response.p;
            String encryptedData = "";
            String body;
            if (responseBody != null) {
                j_2 source = responseBody.e();
                try {
                    y contentType = responseBody.b();
                    Charset charset;
                    if (contentType == null || (charset = contentType.a(yd.a_2.b)) == null) {
                        charset = yd.a_2.b;
                    }
                    body = source.D(re.d_2.r(source, charset));
                } catch (Throwable e) {
                    ob.b_2.a(source, e);
                    throw e;
                }
                ob.b_2.a(source, null);
                if (body == null) {
                    body = "";
                }
            } else {
                body = "";
            }

            h_2 json = (h_2) ba.d_2.I(h_2.class).cast(this.gson.b(body, h_2.class));
            boolean isSuccess = json.b().h("status").a();
            if (response.m != 200) {
                AppLog.log(this, body);
            }

            if (isSuccess) {
                // Replace the encrypted "data" field with its decrypted JSON.
                h_2 proto = json.b().h("data");
                if (!(proto instanceof com.google.gson.j_2)) {
                    encryptedData = proto.e();
                }

                AesCipher aes = this.cipher;
                l_2.e(encryptedData, "encryptedData");
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                instance.init(2, aes.key, aes.iv);
                byte[] decoded = Base64.decode(encryptedData, 0);
                String decrypted = new String(instance.doFinal(decoded), yd.a_2.b);
                json.b().i.remove("data");
                k_2 jsonObject = json.b();
                h_2 method = (h_2) ba.d_2.I(h_2.class).cast(this.gson.b(decrypted, h_2.class));
                jsonObject.i.put("data", method == null ? com.google.gson.j_2.i : method);
            }

            this.responseCallback.invoke(chain.f, json);
            g0_2.a_2 builder = new g0_2.a_2(response);
            h0_2.b_2 companion = h0_2.j;
            String content = json.toString();
            l_2.e(content, "json.toString()");
            y.f.getClass();
            y mediaType = null;

            try {
                mediaType = y.a_2.a("application/json");
            } catch (IllegalArgumentException e) {
                // Leave the media type unset.
            }

            companion.getClass();
            builder.g = h0_2.b_2.a(content, mediaType);
            result = builder.a();
        } catch (Throwable e) {
            result = eb.a_2.b(e);
        }

        if (!(result instanceof eb.j_2.a_2)) {
            l_2.c(result);
            return (g0_2) result;
        } else {
            // On any failure, proceed again and return the untouched response.
            return chain.c(request);
        }
    }
}
