package app.config;

import org.json.JSONObject;

/** Configs asked for by id: an A/B test's data (by the device's id) and a config item. */
public class ConfigState extends ConfigSource {
    public static final String PATH_ITEM = "sdk/config/item";
    public static final String PATH_AB_TEST = "sdk/config/abtest";

    @Override
    protected String path() {
        return PATH_ITEM;
    }

    public void getConfigFromCloud(int id, ConfigCallback callback) {
        fetch(PATH_ITEM, params(id), callback);
    }

    public void fetchAbTestData(int deviceId, ConfigCallback callback) {
        fetch(PATH_AB_TEST, params(deviceId), callback);
    }

    private static JSONObject params(int id) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
        } catch (Exception ignored) {
        }
        return params;
    }
}
