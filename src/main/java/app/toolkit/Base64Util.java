package app.toolkit;

import android.util.Base64;

/**
 * Base64 of binary data (the images the recognition APIs take), on one line.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
