/*
 * Sends API calls in two ways. executeAsync posts a signed JSON payload on an I/O thread, using
 * the header fields from the bean, and hands the response text to apiConfig to turn into a typed
 * result. sendSignedRequest instead adds the signing fields as named parameters and lets
 * ApiRequest deliver the reply to a RequestService callback. One shared instance comes from the
 * holder class, and neither method keeps state between calls.
 */
package app.history2;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.bootstrap.SdkApplication;

import app.api.model.bean.request.BaiduHeaderInfoBean;
import gartabex.wdukvacgt7.rrxpqr1.error.ApiException;

import app.checkin2.AppContext;

import config.ApiConfig;

import app.api.RequestService;

import app.ads6.ApiUrlBuilder;

import app.toolkit.StringDecoder;

import app.callback4.ParseCallback;

import app.key.ApiRequest;
import app.key.ToastMessages;

public class ApiRequester {

    private static final String TAG = "depjttf6";

    /**
     * Private so that the only instance is the one SingletonHolder creates when that class is
     * first loaded.
     */
    private ApiRequester() {
    }

    public static class SingletonHolder {
        private static ApiRequester instance = new ApiRequester();

        public static ApiRequester getInstance() {
            return instance;
        }
    }

    public static ApiRequester getInstance() {
        return SingletonHolder.getInstance();
    }

    public <T> void executeAsync(BaiduHeaderInfoBean headerInfo, String payload, ApiConfig<T> apiConfig, ParseCallback callback) {
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

                @Override
                public String doInBackground() throws Throwable {
                    // Runs on the ThreadUtils I/O pool. Any Throwable thrown by the post skips
                    // onSuccess and goes to onFail instead.
                    return StringDecoder.postSignedJson(headerInfo.getHost(), payload, "UTF-8", headerInfo.getAction(),
                            headerInfo.getRegion(), headerInfo.getVersion(), headerInfo.getTimestamp(), headerInfo.getAuthorization());
                }

                @Override
                public void onSuccess(String result) {
                    // An empty response reaches neither callback method. ApiException from parse
                    // is routed to onFailure, as is a failed post (onFail).
                    if (!StringUtils.isEmpty(result)) {
                            ApiException e = null;
                            try {
                                // T comes from apiConfig, so the callback receives whatever type
                                // that config parses into.
                                T t = apiConfig.parse(result);
                                if (callback != null) {
                                    callback.onSuccess(t);
                                }
                            } catch (ApiException exception) {
                                e = exception;
                                if (callback != null) {
                                    callback.onFailure(e);
                                }
                                return;
                            }
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    // A toast appears only for a non-empty message, but the callback is told in
                    // every case. A null t gives an ApiException with a null message.
                    if (t != null && !StringUtils.isEmpty(t.getMessage())) {
                        ToastMessages.showToast(t.getMessage());
                    }
                    if (callback != null) {
                        callback.onFailure(new ApiException(null, t == null ? null : t.getMessage()));
                    }
                }
            });
        } catch (Exception e) {
            // This only catches errors from scheduling the task. Errors inside the task reach
            // onFail.
            e.printStackTrace();
        }

    }

    public void sendSignedRequest(String service, String endpoint, String region, String action,
                    String version, String date, String requestPayload, RequestService.RequestCallback callback) {
        SdkApplication application = SdkApplication.instance;
        // Debug builds use the test host key over plain http (https is false). Other builds use
        // the production key over https.
        String host = AppContext.isDebug() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API";
        boolean https = !AppContext.isDebug();
        // Each argument is added under its own parameter name exactly as passed, including null
        // values.
        ApiRequest.ofAsync(ApiUrlBuilder.build(application, host, https),
                        "SignV3")
                .addParam("service", service)
                .addParam("endpoint", endpoint)
                .addParam("region", region)
                .addParam("action", action)
                .addParam("version", version)
                .addParam("date", date)
                .addParam("requestPayload", requestPayload)
                .send(callback);
    }
}
