/*
 * Sends the SDK's requests through one OkHttpRequester owned by each instance, after joining a
 * base URL and a path.
 */
package app.ads5;

import org.json.JSONObject;

import app.http.OkHttpRequester;
import app.sdk.AdResponseListener;

/**
 * The SDK's requests to its servers, sent by OkHttpRequester (which signs them).
 */
public class GameApi {

    private final OkHttpRequester requester = new OkHttpRequester();

    public void sendGet(String baseUrl, String path, JSONObject params, AdResponseListener callback) {
        // This is plain concatenation: "base/" plus "sdk/ad-config" gives "base/sdk/ad-config", so
        // callers supply the trailing slash.
        requester.sendAsync(baseUrl + path, params, callback);
    }

    public void sendPost(String baseUrl, String path, JSONObject params, AdResponseListener callback) {
        // POST sends the params as JSON text; null params give a null body.
        requester.postAsync(baseUrl + path, params == null ? null : params.toString(), callback);
    }
}
