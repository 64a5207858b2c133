package core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

/**
 * The app's AES cipher (AES/CBC/PKCS5Padding, Base64 text): it encrypts the form field "data" of the
 * requests that carry one and decrypts stored values. The response interceptor reads its key and iv.
 */
public final class AesCipher {
    public final Key key;
    public final AlgorithmParameterSpec iv;

    public AesCipher(Key key, AlgorithmParameterSpec iv) {
        this.key = key;
        this.iv = iv;
    }

    public final String encrypt(String text) throws Exception {
        // A new Cipher is made per call, so no cipher state is shared between calls or threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public final String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        // DEFAULT decoding accepts text with or without line breaks. A wrong key, iv or padding
        // throws.
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
