package app.ads6;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests of the SDK's signatures.
 */
public class HashUtil {

    /**
     * The lower-case hex MD5 of the text's UTF-8 bytes; "" for null.
     */
    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
