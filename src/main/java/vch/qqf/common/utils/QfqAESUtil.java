package vch.qqf.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the values the app sends to its server (video urls, play tokens).
 * <p>
 * AES-128/CBC/PKCS5Padding under the library's key, with a fresh random IV. The result is
 * Base64 (no wrap) of the IV followed by the cipher text.
 */
public class QfqAESUtil {

    private static final byte[] KEY = "qfq_common_aes_k".getBytes(StandardCharsets.UTF_8);

    /**
     * @return the Base64 text, or null when content is null or encryption fails
     */
    public static String encrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
