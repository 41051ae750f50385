package viewsupport;

import android.content.res.Resources;

/**
 * String helpers of a view (Base64EditText and the lifecycle layouts). decodeString stands for the
 * decoder of the UI's hidden texts: it hands its input back as given.
 */
public interface StringDecoder {

    String getFormattedString(String text, Object... params);

    Resources getViewResources();

    String selectString(boolean condition, String first, String second);

    default String decodeString(String text) {
        return text;
    }

    String getStringById(int id);
}
