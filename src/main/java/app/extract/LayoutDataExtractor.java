/*
 * Gathers the shown texts by passing the screen's content root view to ViewCollectorB; a null
 * activity gives null.
 */
package app.extract;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import app.collector.ViewCollectorB;

/** The texts the ad screen's layout shows. */
public class LayoutDataExtractor implements DataExtractor {

    @Override
    public Map<String, Object> extractData(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        return new ViewCollectorB().collect(content);
    }
}
