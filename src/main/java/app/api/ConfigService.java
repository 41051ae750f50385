/*
 * Contract for a configuration source: text config is fetched by a numeric or string site key and
 * handed back through IConfigResponse, while ConfigJsonCallback listeners, which take a
 * JSONObject, are added and removed; refreshConfig takes no callback of its own. The four defaults
 * are aliases: fetchConfig and queryString call fetchConfigById, and requestConfig and subscribe
 * call addJsonCallback without triggering any fetch.
 */
package app.api;

import org.json.JSONObject;

public interface ConfigService extends SdkBase {

    interface IConfigResponse {
        void onResponse(String response);
    }

    interface ConfigJsonCallback {
        void onResponse(JSONObject obj);
    }

    @Override
    String getName();

    void fetchConfigById(int siteId, IConfigResponse callback);

    void fetchConfigByKey(String siteId, IConfigResponse callback);

    void refreshConfig();

    void addJsonCallback(ConfigJsonCallback callback);

    void removeJsonCallback(ConfigJsonCallback callback);

    default void fetchConfig(int siteId, IConfigResponse callback) {
        fetchConfigById(siteId, callback);
    }

    default void queryString(int siteId, IConfigResponse callback) {
        fetchConfigById(siteId, callback);
    }

    default void requestConfig(ConfigJsonCallback callback) {
        addJsonCallback(callback);
    }

    default void subscribe(ConfigJsonCallback callback) {
        addJsonCallback(callback);
    }
}
