/*
 * Builds server urls and sends GET or POST requests with a JSON header. Results come back through
 * a callback that carries either a JSON response or an error text. The 4Other variants take the
 * same arguments as the main ones.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 网络请求实现
 */
public interface QfqNetworkLoader {

    /**
     * websocket selects the host form for a socket connection rather than plain HTTP.
     */
    String getHostUrl(String rest, boolean websocket);

    String getMainUrl();

    void getQfqDataWithPath(String hostUrl, String urlPath, JSONObject header, QfqNetworkCallback callback);

    void getQfqDataWithPath4Other(String hostUrl, String urlPath, JSONObject header, QfqNetworkCallback callback);

    void postQfqDataWithPath(String hostUrl, String urlPath, JSONObject header, QfqNetworkCallback callback);

    void postQfqDataWithPath4Other(String hostUrl, String urlPath, JSONObject header, QfqNetworkCallback callback);

    interface QfqNetworkCallback {
        void onResponse(JSONObject response);

        void onErrorResponse(String error);
    }
}
