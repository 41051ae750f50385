package viewsupport;

import android.content.res.Resources;
import android.view.View;

import java.util.Locale;

import vch.qqf.common.utils.Base64Utils;

/**
 * String helpers of a view. Texts pass through the UI-text decoder (Base64Utils.decodeStr), which
 * hands them back as given.
 */
public final class TextHelper {

    private TextHelper() {
    }

    /** Locale.ENGLISH gives the same digits and separators on every device. */
    public static String format(StringDecoder source, String text, Object... params) {
        return String.format(Locale.ENGLISH, source.decodeString(text), params);
    }

    public static Resources resources(View view) {
        return view.getResources();
    }

    public static String select(StringDecoder source, boolean condition, String first, String second) {
        return source.decodeString(condition ? first : second);
    }

    public static String decode(StringDecoder source, String text) {
        return Base64Utils.decodeStr(text);
    }

    public static String getString(StringDecoder source, int id) {
        return source.decodeString(source.getViewResources().getString(id));
    }
}
