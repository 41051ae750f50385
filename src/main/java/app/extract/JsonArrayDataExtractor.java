/*
 * Keeps only the start extras whose text parses as a JSON array, each under its own key. It
 * returns null when IntentDataExtractor does, and an empty map when no extra qualifies.
 */
package app.extract;

import android.app.Activity;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/** The ad screen's start extras that hold a JSON array: each array under its extra's key. */
public class JsonArrayDataExtractor implements DataExtractor {

    @Override
    public Map<String, Object> extractData(Activity activity) {
        Map<String, Object> extras = new IntentDataExtractor().extractData(activity);
        if (extras == null) {
            return null;
        }
        Map<String, Object> data = new HashMap<>();
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            Object value = entry.getValue();
            // The trimmed "[" test skips parsing text that cannot be an array; text that starts
            // with "[" but fails to parse is dropped by the catch.
            if (value instanceof String && ((String) value).trim().startsWith("[")) {
                try {
                    data.put(entry.getKey(), new JSONArray((String) value));
                } catch (Exception ignored) {
                }
            }
        }
        return data;
    }
}
