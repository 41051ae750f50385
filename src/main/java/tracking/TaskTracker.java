package tracking;

import android.app.Activity;

import org.json.JSONObject;

import app.ads5.EventReporter;

/**
 * Records a tap on a user center task entry in the SDK's event log.
 */
public final class TaskTracker {

    private static final TaskTracker INSTANCE = new TaskTracker();

    public static TaskTracker getInstance() {
        return INSTANCE;
    }

    public void recordTask(Activity activity, boolean first) {
        JSONObject params = EventReporter.newJsonObject();
        try {
            params.put("page", activity != null ? activity.getClass().getSimpleName() : "");
            params.put("first", first);
        } catch (Exception ignored) {
        }
        EventReporter.report("user_center_task", params);
    }
}
