package app.sdk;

import org.json.JSONObject;

public interface HttpClient {
    void get(String path, String urls, AdResponseListener callback);

    void postForm(String path, String form, AdResponseListener callback);

    void sendAsync(String path, JSONObject data, AdResponseListener callback);

    String sendSync(String domain, JSONObject data);

    String buildUrl(String domain, String path);
}
