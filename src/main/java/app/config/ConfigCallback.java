package app.config;

import org.json.JSONObject;

/** Receives a config from the SDK's server: its data, or null when the fetch failed. */
public interface ConfigCallback {
    void onResponse(JSONObject data);
}
