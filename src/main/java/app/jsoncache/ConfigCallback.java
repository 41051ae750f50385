/*
 * JsonConfigCache hands its config object back through this callback, and the object may be null.
 */
package app.jsoncache;

import org.json.JSONObject;

public interface ConfigCallback {
    void onConfigLoaded(JSONObject config);
}
