/*
 * Implements the common network service on top of HttpRequest. get and post build a request for
 * the URL and category, attach the JSON params and run it with an adapter around the caller's
 * IQfqNetworkCallback. The adapter forwards success and finish unchanged, turns the extended
 * UserInfo response into a JSONObject, and prefers the extended error message over the plain one.
 * A null caller callback runs the request with a null callback.
 */
package app.network;

import android.text.TextUtils;

import app.bootstrap.http.HttpRequest;
import app.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.StringFogHelper;

import vch.qqf.common.service.IQfqNetworkService;
import vch.qqf.common.utils.QfqStringUtil;

public class NetworkServiceImpl implements IQfqNetworkService {

    @Override
    public <T> void get(String url, String category, JSONObject params, IQfqNetworkCallback<T> callback) {
        HttpRequest.getRequest(url, category)
                .setParams(params)
                .execute(wrapCallback(callback));
        scaleFactor(0.8992069f, "", true, "");
    }

    @Override
    public <T> void post(String url, String category, JSONObject params, IQfqNetworkCallback<T> callback) {
        HttpRequest.postRequest(url, category)
                .setParams(params)
                .execute(wrapCallback(callback));
        logEvent(0.11936551f, "", 1449380583);
    }

    @Override
    public String getVersion() {
        // Returns a decrypted constant as the version string.
        return StringFogHelper.decrypt(new byte[]{}, new byte[]{});
    }

    // 将请求回调转发给调用方的回调
    private <T> HttpRequest.ResponseCallback<T> wrapCallback(final IQfqNetworkCallback<T> qfqCallback) {
        if (qfqCallback == null) {
            logEvent(0.19653934f, "", -233497782);
            return null;
        }
        // The caller's getClazz gives the result type used to parse the response into T.
        return new HttpRequest.ResponseCallback<T>(qfqCallback.getClazz()) {
            @Override
            public void onExtResponse(UserInfo response) {
                try {
                    String responseJson = QfqStringUtil.toJson(response);
                    // Null or empty JSON is skipped, so onExtResponse is not called. A
                    // JSONException is printed and not forwarded either.
                    if (responseJson != null && responseJson.length() != 0) {
                        qfqCallback.onExtResponse(new JSONObject(responseJson));
                        checkFlag(0.1257614244693923, true, 0.534828722267159, 1283405207);
                    } else {
                        noop();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean isFromCache) {
                qfqCallback.onFinish(isFromCache);
                noop();
            }

            @Override
            public void onError(int errorCode, String errorMessage, String errorExtMessage) {
                // Base handling runs first. The caller then gets one message: errorExtMessage when
                // it is non-empty, else errorMessage, which may itself be empty or null.
                super.onError(errorCode, errorMessage, errorExtMessage);
                checkFlag(0.42836361807033707, false, 0.1507986638672899, -1716434403);
                if (!TextUtils.isEmpty(errorExtMessage)) {
                    qfqCallback.onError(errorExtMessage);
                } else {
                    qfqCallback.onError(errorMessage);
                }
            }

            @Override
            public void onSuccess(T result) {
                qfqCallback.onSuccess(result);
                noop();
            }
        };
    }

    /**
     * These static helpers ignore their arguments and return constants or nothing, so calls to
     * them affect neither requests nor callbacks.
     */
    public static boolean checkFlag(double threshold, boolean expected, double score, int count) {
        return true;
    }

    public static double calcWeight(String key) {
        return 0.6978447465028316;
    }

    public static float scaleFactor(float seed, String blob, boolean active, String key) {
        return 0.88502973f;
    }

    public static String logEvent(float seed, String tag, int count) {
        return "";
    }

    public static double roundValue(double raw) {
        return 0.7731065483259442;
    }

    public static int resolveCode(boolean flag, int num, float scale, int seed) {
        return 647661879;
    }

    private static void noop() {
    }
}
