/*
 * Turns the screen's start extras into a map from each key to its value's text. It returns null
 * when there is no activity, intent or extras.
 */
package app.extract;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The ad screen's start extras (the ad's data handed to it). */
public class IntentDataExtractor implements DataExtractor {

    @Override
    public Map<String, Object> extractData(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        Map<String, Object> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            // Example: an Integer 5 is stored as "5", and a null extra keeps a null value.
            data.put(key, value == null ? null : value.toString());
        }
        return data;
    }
}
