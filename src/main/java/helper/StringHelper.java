package helper;

import java.util.Locale;

import vch.qqf.common.utils.Base64Utils;

/**
 * String helpers of a ByteSource. Texts pass through the UI-text decoder
 * (Base64Utils.decodeStr), which hands them back as given.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** Locale.ENGLISH gives the same digits and separators on every device. */
    public static String formatString(ByteSource source, String format, Object... args) {
        return String.format(Locale.ENGLISH, source.safeString(format), args);
    }

    public static String chooseString(ByteSource source, boolean condition, String first, String second) {
        return source.safeString(condition ? first : second);
    }

    public static String safeString(ByteSource source, String text) {
        return Base64Utils.decodeStr(text);
    }

    public static String stringOf(ByteSource source, int resId) {
        return source.safeString(source.getAppResources().getString(resId));
    }
}
