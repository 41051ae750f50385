/*
 * Sends POST and GET calls through HttpRequest for the RequestService interface and relays each
 * response to the caller's RequestCallback. Both request methods copy the callback's tag, URL and
 * two flags onto the request, then execute it with the adapter built by createCallback. That
 * adapter keeps a status code and a data object parsed in onResponse, and onError and
 * onExtResponse read them later, so their values depend on onResponse having run first for the
 * same request. Extension data is also converted to a WalletInfo and stored through the user
 * service.
 */
package app.adapter;

import android.text.TextUtils;

import app.bootstrap.http.HttpRequest;
import app.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.config3.StringDecoderAlt;

import app.api.ServiceManager;
import app.api.RequestService;
import app.api.RequestServiceHelper;
import app.api.UserService;

import vch.qqf.common.utils.QfqStringUtil;

import app.model3.WalletInfo;

public class RequestClient implements RequestService {

    @Override
    public String getVersion() {
        return StringDecoderAlt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public <T> void postRequest(String url, String path, JSONObject params,
                                RequestCallback<T> callback) {
        HttpRequest request = HttpRequest.postRequest(url, path);
        checkParams("", "", true, 846351756);
        // With no callback, the model and status keys are set to null and the request still
        // executes, with a null response adapter.
        HttpRequest configured = request.setParams(params)
                .setModelKey(callback != null ? callback.getTag() : null)
                .setStatusKey(callback != null ? callback.getUrl() : null);
        if (callback != null) {
            computeRatio(0.22357088F, 0.41195993506160966, 0.13979983F, 0.13946122F);
            // shouldRetry switches the request to its OkHttp path and isCacheEnabled turns on
            // verbose mode; both flags are read only when a callback exists.
            if (callback.shouldRetry()) {
                configured.setUseOkHttp();
            }
            if (callback.isCacheEnabled()) {
                configured.enableVerbose();
            }
        }
        computeRatio(0.89114445F, 0.46456961532165975, 0.5760814F, 0.07992995F);
        configured.execute(createCallback(callback));
    }

    @Override
    public <T> void getRequest(String url, String path, JSONObject params,
                               RequestCallback<T> callback) {
        // Mirrors postRequest, except that the params are attached when the GET request is
        // created.
        HttpRequest request = HttpRequest.getRequest(url, path).setParams(params);
        computeDelay(0.6305087F, 1244877665, false);
        HttpRequest configured = request.setModelKey(callback != null ? callback.getTag() : null).setStatusKey(callback != null ? callback.getUrl() : null);
        if (callback != null) {
            if (callback.shouldRetry()) {
                configured.setUseOkHttp();
            }
            delayBy(0.79751307F);
            if (callback.isCacheEnabled()) {
                configured.enableVerbose();
            }
        }
        configured.execute(createCallback(callback));
        delayBy(0.6894643F);
    }

    /**
     * Wraps the caller's callback in an HttpRequest.ResponseCallback typed by callback.getClazz(),
     * and returns null when there is no callback, so execute gets no listener.
     */
    private <T> HttpRequest.ResponseCallback createCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return null;
        }
        return new HttpRequest.ResponseCallback<T>(callback.getClazz()) {
            // Stays 0 until onResponse finds a status key in a response body; onError passes this
            // value, not the HTTP code, to onFailure.
            private int statusCode;
            // Set by onResponse only when the body holds an object under its designated key;
            // optJSONObject leaves it null when that value is not an object.
            private JSONObject responseData;

            @Override
            public void onSuccess(T response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
                logMetric(0.50317603F, 1568013841385829446L);
            }

            @Override
            public void onError(int httpCode, String errorMsg, String errResponse) {
                if (callback != null) {
                    JSONObject jsonContext = null;
                    checkReady();
                    // An empty or null error body leaves jsonContext null, a JSON body is parsed
                    // as it is, and any other text is stored under a single key in a new object.
                    if (!TextUtils.isEmpty(errResponse)) {
                        try {
                            jsonContext = new JSONObject(errResponse);
                            checkReady();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Wrap a non-JSON error body in an object
                            jsonContext = new JSONObject();
                            try {
                                jsonContext.put(StringDecoderAlt.decode(new byte[]{}, new byte[]{}), errResponse);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    // The caller sees the message alone first, then the stored status code, the
                    // message and the parsed body, before the base class handles the error.
                    callback.onError(errorMsg);
                    callback.onFailure(statusCode, errorMsg, jsonContext);
                }
                logMetric(0.23777407F, 9154542383861070833L);
                super.onError(httpCode, errorMsg, errResponse);
            }

            @Override
            public void onFinish(boolean fromCache) {
                if (callback != null) {
                    callback.onFinish(fromCache);
                }
                checkReady();
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject != null) {
                    logMetric(0.02957213F, -448910402104302671L);
                    // The first status key wins, getKeyName4Status() is tried only when that key
                    // is absent, and statusCode keeps its old value when neither key is present.
                    if (jsonObject.has(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))) {
                        statusCode = jsonObject.optInt(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
                    } else if (jsonObject.has(getKeyName4Status())) {
                        statusCode = jsonObject.optInt(getKeyName4Status());
                    }
                    if (jsonObject.has(StringDecoderAlt.decode(new byte[]{}, new byte[]{}))) {
                        logMetric(0.6626637F, -7256307495458760227L);
                        responseData = jsonObject.optJSONObject(StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // The callback and the base class see every response, including a null one, after
                // the fields are updated.
                if (callback != null) {
                    callback.onResponse(jsonObject);
                }
                super.onResponse(jsonObject);
                logMetric(0.8109615F, -7011308412408603052L);
            }

            @Override
            public void onExtResponse(UserInfo obj) {
                if (responseData != null) {
                    checkReady();
                    if (callback != null) {
                        callback.onExtResponse(responseData);
                    }
                    UserService service = ServiceManager.getUserService();
                    if (service != null) {
                        checkReady();
                        // The stored object is turned back into JSON text and parsed as
                        // WalletInfo; when no user service is registered, the conversion is
                        // skipped.
                        service.setUserDetail(QfqStringUtil.fromJson(responseData.toString(), WalletInfo.class));
                    }
                }
            }

            public static double logMetric(float a, long b) {
                return 0.06887462051394144;
            }

            public static boolean checkReady() {
                return true;
            }
        };
    }

    /**
     * These static helpers ignore their arguments: delayBy has an empty body and the others return
     * fixed values, so the calls to them in the request methods change nothing in the request.
     */
    public static void delayBy(float ms) {

    }

    public static float getTimeoutScale(String buffered, boolean isComplete) {
        return 0.69995636F;
    }

    public static boolean checkParams(String host, String path, boolean verify, int port) {
        return true;
    }

    public static double computeRatio(float v1, double v2, float v3, float v4) {
        return 0.022151967754135082;
    }

    public static long computeDelay(float elapsed, int count, boolean isRetry) {
        return -4407350027794573658L;
    }

    @Override
    public String getName() {
        // The service name comes from RequestServiceHelper, given this instance.
        return RequestServiceHelper.getRequestServiceName(this);
    }
}
