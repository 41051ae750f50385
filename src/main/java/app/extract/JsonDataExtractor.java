/*
 * Merges the fields of every start extra that parses as a JSON object into one flat map, dropping
 * the extras' own keys. It returns null when IntentDataExtractor does.
 */
package app.extract;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The ad screen's start extras that hold a JSON object: its fields. */
public class JsonDataExtractor implements DataExtractor {

    @Override
    public Map<String, Object> extractData(Activity activity) {
        Map<String, Object> extras = new IntentDataExtractor().extractData(activity);
        if (extras == null) {
            return null;
        }
        Map<String, Object> data = new HashMap<>();
        // HashMap order is unspecified, so when two objects share a field name, which value
        // survives is not fixed.
        for (Object value : extras.values()) {
            if (value instanceof String && ((String) value).trim().startsWith("{")) {
                try {
                    JSONObject json = new JSONObject((String) value);
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // opt keeps nested values as JSONObject or JSONArray, and a JSON null as
                        // JSONObject.NULL.
                        data.put(key, json.opt(key));
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return data;
    }
}
