/*
 * Contract for posting and sending requests. The sync methods return the response text, and the
 * async ones answer through an AdResponseListener.
 */
package app.sdk;

import org.json.JSONObject;

public interface HttpClient {
    String postSync(String url, String param);

    void postAsync(String url, String body, AdResponseListener callback);

    void sendAsync(String path, JSONObject data, AdResponseListener callback);

    String sendSync(String domain, JSONObject data);

    void putAsync(String url, String body, AdResponseListener callback);
}
