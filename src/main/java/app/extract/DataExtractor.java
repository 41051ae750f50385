package app.extract;

import android.app.Activity;

import java.util.Map;

/** Reads what an ad screen shows, for the show report. */
public interface DataExtractor {
    Map<String, Object> extractData(Activity activity);
}
