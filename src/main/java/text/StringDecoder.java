package text;

import android.content.res.Resources;

import java.util.Locale;

/**
 * String helpers of a TextView (Base64TextView). decodeBase64 stands for the decoder of the UI's
 * hidden texts: it hands its input back as given.
 */
public interface StringDecoder {

    Resources getResources();

    default String decodeBase64(String text) {
        return text;
    }

    /** Locale.ENGLISH gives the same digits and separators on every device. */
    default String format(String text, Object... args) {
        return String.format(Locale.ENGLISH, decodeBase64(text), args);
    }

    default String getString(int resId) {
        return decodeBase64(getResources().getString(resId));
    }
}
