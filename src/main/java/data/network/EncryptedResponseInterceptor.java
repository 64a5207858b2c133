/*
 * Rewrites HTTP replies whose JSON body reports success, replacing the base64, AES-encrypted
 * "data" string with the JSON it decrypts to, so later layers can parse plain JSON. intercept
 * sends the request and reads the whole body as text. It then parses the body into a JSON tree,
 * checks the boolean "status" member, and decrypts "data" with the cipher's key and IV when the
 * status is true. Next it hands the request and the tree to responseCallback, and returns a copy
 * of the reply whose body is the re-serialized tree. Any exception is caught, and the reply goes
 * back with its body as received.
 */
package data.network;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import core.AesCipher;
import core.AppLog;

import okio.BufferedSource;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import org.jetbrains.annotations.NotNull;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class EncryptedResponseInterceptor implements Interceptor {
    @NotNull
    public final AesCipher cipher;
    @NotNull
    public final Gson gson;
    @NotNull
    public NoOpResponseCallback responseCallback;

    /**
     * responseCallback starts as the shared no-op callback; the field is not final, so assigning
     * another callback changes what receives each parsed reply.
     */
    public EncryptedResponseInterceptor(@NotNull AesCipher cipher, @NotNull Gson gson) {
        this.cipher = cipher;
        this.gson = gson;
        this.responseCallback = NoOpResponseCallback.instance;
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Object result;
        Response response = null;
        // The reply's body as it came, kept for the case that it can't be read as the envelope.
        ResponseBody received = null;
        try {
            response = chain.proceed(request);
            // Copies the whole body without consuming it, so the original bytes remain available
            // after the real body is read and closed below.
            received = response.peekBody(Long.MAX_VALUE);
            ResponseBody responseBody = response.body();
            String encryptedData = "";
            String body;
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                try {
                    MediaType contentType = responseBody.contentType();
                    Charset charset;
                    // The charset comes from Content-Type and falls back to UTF-8 when there is no
                    // header or it names no charset; for example, charset=ISO-8859-1 is read as
                    // Latin-1.
                    if (contentType == null || (charset = contentType.charset(kotlin.text.Charsets.UTF_8)) == null) {
                        charset = kotlin.text.Charsets.UTF_8;
                    }
                    // A leading byte-order mark, if present, overrides the chosen charset and is
                    // skipped.
                    body = source.readString(okhttp3.internal.Util.readBomAsCharset(source, charset));
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(source, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(source, null);
                if (body == null) {
                    body = "";
                }
            } else {
                body = "";
            }

            // An empty body parses to null, and a root that is not an object or lacks a boolean
            // status throws on the next line; each of these cases ends in the catch below.
            JsonElement json = (JsonElement) com.google.gson.internal.Primitives.wrap(JsonElement.class).cast(this.gson.fromJson(body, JsonElement.class));
            boolean isSuccess = json.getAsJsonObject().get("status").getAsBoolean();
            // Non-200 replies are logged with their raw body but are otherwise processed exactly
            // like 200 replies.
            if (response.code() != 200) {
                AppLog.log(this, body);
            }

            if (isSuccess) {
                // Replace the encrypted "data" field with its decrypted JSON.
                JsonElement data = json.getAsJsonObject().get("data");
                // A JSON null leaves encryptedData empty, while a missing data member or a JSON
                // object value throws here and ends in the catch.
                if (!(data instanceof com.google.gson.JsonNull)) {
                    encryptedData = data.getAsString();
                }

                AesCipher aes = this.cipher;
                Intrinsics.checkNotNullExpressionValue(encryptedData, "encryptedData");
                // A new Cipher is created for each reply, so no cipher state is shared between
                // calls; it runs CBC with PKCS5 padding using the AesCipher's key and IV.
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                instance.init(Cipher.DECRYPT_MODE, aes.key, aes.iv);
                byte[] decoded = Base64.decode(encryptedData, Base64.DEFAULT);
                String decrypted = new String(instance.doFinal(decoded), kotlin.text.Charsets.UTF_8);
                json.getAsJsonObject().remove("data");
                JsonObject jsonObject = json.getAsJsonObject();
                JsonElement decryptedJson = (JsonElement) com.google.gson.internal.Primitives.wrap(JsonElement.class).cast(this.gson.fromJson(decrypted, JsonElement.class));
                // Plaintext that Gson parses to null is stored as JSON null rather than leaving
                // data absent.
                jsonObject.add("data", decryptedJson == null ? com.google.gson.JsonNull.INSTANCE : decryptedJson);
            }

            // The callback sees the tree after decryption and before the rebuilt reply is
            // returned; an exception it throws also ends in the catch.
            this.responseCallback.invoke(chain.request(), json);
            Response.Builder builder = new Response.Builder(response);
            ResponseBody.Companion companion = ResponseBody.Companion;
            String content = json.toString();
            Intrinsics.checkNotNullExpressionValue(content, "json.toString()");
            MediaType.Companion.getClass();
            MediaType mediaType = null;

            try {
                mediaType = MediaType.get("application/json");
            } catch (IllegalArgumentException e) {
                // Leave the media type unset.
            }

            companion.getClass();
            // The new body holds the re-serialized tree, while the headers copied from the
            // original response stay as they were.
            builder.body(ResponseBody.create(content, mediaType));
            result = builder.build();
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }

        if (!(result instanceof kotlin.Result.Failure)) {
            Intrinsics.checkNotNull(result);
            return (Response) result;
        } else {
            // On any failure, the untouched response is returned; the request is not sent again.
            if (received == null) {
                // If proceed itself failed, there is no received body, so the original exception
                // is rethrown to the caller.
                kotlin.ResultKt.throwOnFailure(result);
            }
            return response.newBuilder().body(received).build();
        }
    }
}
