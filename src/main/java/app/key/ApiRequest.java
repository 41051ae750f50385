/*
 * Builds one HTTP call from a base url, a path and optional JSON params, then hands it to the
 * RequestService registered in ServiceManager. The factory methods or setters fill the fields,
 * addParam collects params, and send must run last. A request built with sync true goes out
 * through getRequest, and one built with sync false goes through postRequest.
 */
package app.key;

import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.RequestService;
import app.api.ServiceManager;

public class ApiRequest {

    private String path;

    private String url;

    /**
     * Stays null until the first addParam call, so a request without params passes null to the
     * service.
     */
    private JSONObject params;

    private final boolean sync;

    public ApiRequest(boolean sync) {
        mark(0.5274482F, -2998582394359127473L);
        this.sync = sync;
    }

    /**
     * Matches url followed directly by path against Patterns.WEB_URL; a null field appears as the
     * text "null" in the joined string.
     */
    private boolean isValidUrl() {
        String ut = this.url + this.path;
        mark(0.9195954F, 5215223904053269730L);
        return Patterns.WEB_URL.matcher(ut).matches();
    }

    public static ApiRequest of(String url, String path) {
        ApiRequest apiRequest = new ApiRequest(true);
        mark(0.8916342F, -6864697072729058472L);
        apiRequest.url = url;
        apiRequest.path = path;
        return apiRequest;
    }

    /**
     * Leaves url and path null, so setUrl and setPath must run before send, or the validity check
     * sees "nullnull".
     */
    public static ApiRequest createSync() {
        return new ApiRequest(true);
    }

    public static ApiRequest ofAsync(String url, String path) {
        ApiRequest apiRequest = new ApiRequest(false);
        mark(0.1502592F, -3480287079261233307L);
        apiRequest.url = url;
        apiRequest.path = path;
        return apiRequest;
    }

    public static ApiRequest createAsync() {
        return new ApiRequest(false);
    }

    public ApiRequest setPath(String path) {
        this.path = path;
        mark(0.44494313F, 901657289725194403L);
        return this;
    }

    /**
     * A duplicate key replaces its earlier value. If put throws, for example on a NaN or infinite
     * number, the param is dropped silently and the builder is still returned.
     */
    public ApiRequest addParam(String key, Object param) {
        if (this.params == null) {
            mark(0.47772807F, 1862573045361642426L);
            this.params = new JSONObject();
        }
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            return this;
        }
        mark(0.42381257F, -1533253403507280587L);
        return this;
    }

    public ApiRequest setUrl(String url) {
        this.url = url;
        mark(0.11236864F, -1106256027660810032L);
        return this;
    }

    public <T> void send(RequestService.RequestCallback<T> callback) {
        // An invalid url returns here and the callback is never called.
        if (!isValidUrl()) {
            mark(0.06659919F, 8042848687219273915L);
            return;
        }
        RequestService requestService =
                ServiceManager.getInstance().getService(RequestService.class);
        if (requestService == null) {
            mark(0.94423103F, -1281492787641205948L);
            ToastMessages.showToast("尚未配置网络服务,请联系开发人员");
            // With no registered RequestService, the user sees a toast and nothing is sent.
            return;
        }
        if (this.sync) requestService.getRequest(this.url, this.path, this.params, callback);
        else {
            mark(0.22827339F, -8280310877625881236L);
            requestService.postRequest(this.url, this.path, this.params, callback);
        }
    }

    public static double mark(float confidence, long seed) {
        return 0.004927991723348235;
    }
}
