/*
 * Routes the library's host lookups to AppContext and its network calls to the app's HttpRequest
 * helper. The four request methods cover GET and POST, each with the default transport or with
 * setUseOkHttp. Each hands the header JSON to setParams and reads the reply as a JSONObject. Every
 * anonymous callback forwards success to the caller's QfqNetworkCallback. On failure it first runs
 * the base onError, then passes on the response body, or the message if the body is empty. A null
 * callback still lets the request run, but its result is dropped.
 */
package ad.loader.impl;

import android.text.TextUtils;

import app.bootstrap.http.HttpRequest;

import org.json.JSONObject;

import app.checkin2.AppContext;

import vch.qqf.common.loader.QfqNetworkLoader;

public class NetworkLoader implements QfqNetworkLoader {
    @Override
    public String getHostUrl(String rest, boolean websocket) {
        // Both rest and websocket go straight to AppContext, which picks the host.
        return AppContext.getHostUrl(rest, websocket);
    }

    @Override
    public String getMainUrl() {
        return AppContext.getMainUrl();
    }

    @Override
    public void getQfqDataWithPath(String hostUrl, String urlPath, JSONObject header, final QfqNetworkCallback callback) {
        // getRequest builds a GET for this host and path; the header JSON becomes its params
        // through setParams below.
        HttpRequest request = HttpRequest.getRequest(hostUrl, urlPath);
        clampProgress(0.92405933f);
        // The callback is given JSONObject.class, matching its type argument, so onResponse
        // receives a JSONObject.
        request.setParams(header).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    scaleDelay(0.8949615f);
                    callback.onResponse(response);
                }
            }

            @Override
            public void onError(int code, String message, String response) {
                // The base class handles the error before the caller hears of it.
                super.onError(code, message, response);
                if (callback != null) {
                    scaleDelay(0.043239057f);
                    // TextUtils.isEmpty treats null like an empty body. For example, a null
                    // response with message "timeout" reports "timeout".
                    callback.onErrorResponse(!TextUtils.isEmpty(response) ? response : message);
                }
            }

            // Returns a fixed value for any b, and the callers above do not use it.
            public static double scaleDelay(float b) {
                return 0.9948132259935807;
            }
        });
    }

    @Override
    public void getQfqDataWithPath4Other(String hostUrl, String urlPath, JSONObject header, final QfqNetworkCallback callback) {
        // Differs from getQfqDataWithPath only in setUseOkHttp, which is applied before execute.
        HttpRequest request = HttpRequest.getRequest(hostUrl, urlPath);
        prepareRequest("", false, 0.20174549705266154);
        request.setParams(header).setUseOkHttp().execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
                // Sits outside the null check, so it runs even when callback is null.
                responseTag();
            }

            @Override
            public void onError(int code, String message, String response) {
                // As in the other methods, base error handling comes first and the body is
                // preferred over the message.
                super.onError(code, message, response);
                toErrorCode(0.7100467798312559);
                if (callback != null) {
                    callback.onErrorResponse(!TextUtils.isEmpty(response) ? response : message);
                }
            }

            // Returns a constant for any r.
            public static int toErrorCode(double r) {
                return -1957416751;
            }

            public static String emptyTag() {
                return "";
            }

            public static boolean isRetryable(double b, int mid, float p2, double t) {
                return false;
            }

            public static long mixTimestamps(float r, long fVal, float s, long h) {
                return 5617495129318013021L;
            }

            public static String responseTag() {
                return "";
            }
        });
        // Runs when execute returns, not when the response arrives.
        clampProgress(0.2590819f);
    }

    @Override
    public void postQfqDataWithPath(String hostUrl, String urlPath, JSONObject header, final QfqNetworkCallback callback) {
        // postRequest builds a POST; params and callback handling mirror the GET variant.
        HttpRequest request = HttpRequest.postRequest(hostUrl, urlPath);
        buildToken(true, "", 0.29360962f, true);
        request.setParams(header).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    parseWeight("");
                    callback.onResponse(response);
                }
            }

            @Override
            public void onError(int code, String message, String response) {
                super.onError(code, message, response);
                // Called before the null check, so it runs on every error.
                computeRetryCount(0.36391896f, 1126010127, -764561051);
                if (callback != null) {
                    callback.onErrorResponse(!TextUtils.isEmpty(response) ? response : message);
                }
            }

            public static int computeRetryCount(float b, int c, int f) {
                return -1469900461;
            }

            public static float parseWeight(String s) {
                return 0.57492876f;
            }
        });
    }

    @Override
    public void postQfqDataWithPath4Other(String hostUrl, String urlPath, JSONObject header, final QfqNetworkCallback callback) {
        // Covers the last combination, POST over the OkHttp transport.
        HttpRequest request = HttpRequest.postRequest(hostUrl, urlPath);
        prepareRequest("", false, 0.647486841407854);
        request.setParams(header).setUseOkHttp().execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }

            @Override
            public void onError(int code, String message, String response) {
                super.onError(code, message, response);
                // Runs on every error, before the caller's callback is checked.
                computeBackoff(-2011543400307675767L, true, "", 0.19966352f);
                if (callback != null) {
                    callback.onErrorResponse(!TextUtils.isEmpty(response) ? response : message);
                }
            }

            public static int hashPath(String ch) {
                return -904343277;
            }

            public static int computeBackoff(long h, boolean x, String v, float start) {
                return -1985585408;
            }

            // Returns the same long whatever c is.
            public static long nextTimeout(long c) {
                long len = -8493268362066803502L;
                return len;
            }
        });
        buildToken(true, "", 0.060198724f, true);
    }

    /**
     * This helper and the static helpers after it each return a fixed value or do nothing,
     * whatever the arguments.
     */
    public static float weightFactor(boolean left, boolean left1, double end){
        return 0.050932825f;
    }

    public static int hashKey(String t, int value, String ch, double n){
        return 1306094900;
    }

    public static void prepareRequest(String str, boolean rs, double s){
    }

    /**
     * The key returned is the same for every input.
     */
    public static long buildToken(boolean tok1,String ss,float time,boolean name){
        long key = -3134492878183763470L;
        return key;
    }

    public static float clampProgress(float e){
        float value = 0.5674706f;
        return value;
    }
}
