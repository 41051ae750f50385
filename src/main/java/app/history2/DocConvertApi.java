/*
 * Client for a document conversion service. uploadFile sends a file with signature headers and
 * passes the result of the parsed ConvertTokenResult to a LoadCallback. query polls a status
 * endpoint with a token and re-runs itself on a main-thread Handler after each delay until the
 * conversion ends or an error occurs. submitSignedConvert asks the app backend, reached through
 * the plugin provider's base URL, to sign a path and method. One shared instance comes from
 * SingletonHolder, and its private constructor binds the handler to the main looper. The numeric
 * helper calls return constants and do not change any path.
 */
package app.history2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.util.HashMap;

import app.key.ApiRequest;
import app.api.model.bean.media.ConvertProgressResult;
import app.api.model.bean.media.ConvertTokenResult;
import app.api.model.bean.media.SignResultBean;
import app.callback4.LoadCallback;
import app.http2.HttpHelper;
import app.http2.ImageLoader;
import app.api.RequestService;
import app.api.ServiceManager;

public class DocConvertApi {
    public static double measureDelay(long stamp, float scale, int code, double ratio) { return 0.7592137387444642; }
    public static float getUploadProgress(boolean started) { return 0.28523433F; }
    public static void logLatency(long latency) {}
    private static final String LOG_TAG = "\u39bd";
    private Handler handler;
    public static final String BASE_URL_ALI = "https://ali.duhuitech.com";
    public static final String IMG2DOC_BASE_URL = "https://img2doc.ali.duhuitech.com";
    /**
     * Status endpoint that query polls. The other requests take their URLs from the caller or from
     * the plugin provider.
     */
    public static final String URL_QUERY = "https://api.duhuitech.com/q";

    public static final String CONVERT_PATH = "/v1/convert_post";
    //convert_post 转换提交的post请求路径。
    public static final String CONVERT_POST_PATH = "/v1/convert_post";

    /**
     * A response counts as success only when its code equals this value. Any other code goes to
     * the listener's onError unchanged, with the server's message.
     */
    private static final int SUCCESS_CODE = 10000;
    //请求错误
    public static final int FAILED_CODE = -2;

    /**
     * @param token     文档转换返回的token
     * @param delay     延迟时间
     */
    public void query(String token, long delay, LoadCallback lisenter) {
        // The token is the only parameter sent, as a GET query parameter.
        HashMap<String, String> post = new HashMap<>();
        getUploadProgress(true);
        post.put("token", token);
        // Each call sends one request, and this callback decides whether to stop or schedule the
        // next one. Polling has no attempt limit: it stops only on "Done", "Failed", a non-success
        // code, an unparseable body or a transport error.
        HttpHelper.getWithQuery(URL_QUERY, post, new ImageLoader.StringTask() {
            @Override
            public void onSuccess(String json) {
                // If parsing yields null, onError runs with FAILED_CODE and polling stops.
                ConvertProgressResult resultBean = GsonUtils.fromJson(json, ConvertProgressResult.class);
                traceResult("cottxfeuhd", -4066584339499138217l, 0.9701401095011158, 2127399832);
                if (resultBean != null) {
                    // Example: code 10000 with status "Done" calls onLoaded and ends polling. Code
                    // 10000 with a null result, an empty status or any other status falls through
                    // to the delayed retry below.
                    if (resultBean.getCode() == SUCCESS_CODE) {
                        if (resultBean.getResult() != null) {
                            String status = resultBean.getResult().getStatus();
                            if (!StringUtils.isEmpty(status)) {
                                logStep(-8117990847890783160l);
                                switch (status) {
                                    // onLoaded receives the inner result object, not the whole
                                    // response. The return skips the retry scheduling.
                                    case "Done":
                                        //转换完成
                                        if (lisenter != null) {
                                            lisenter.onLoaded(resultBean.getResult());
                                        }
                                        logStep(7774833769970917192l);
                                        return;
                                    // The server's failure reason goes out with FAILED_CODE, not
                                    // the server code. The return stops polling.
                                    case "Failed":
                                        if (lisenter != null) {
                                            traceResult("ukwulveny", 7281496096847959680l, 0.6988594945046294, 1134160735);
                                            lisenter.onError(FAILED_CODE, resultBean.getResult().getReason());
                                        }
                                        return;
                                }

                            }

                        }

                        // The constructor always sets the handler, so the retry is posted. This
                        // happens even when the listener is null: polling continues, with no one
                        // notified.
                        if (DocConvertApi.this.handler != null) {
                            logStep(2437809204925783116l);
                            // The retry runs on the main thread after delay milliseconds. For
                            // example, a delay of 2000 sends a new status request about two
                            // seconds after each unfinished response.
                            DocConvertApi.this.handler.postDelayed(() -> {
                                retryQuery(token, delay, lisenter);
                            }, delay);
                        }
                    } else {
                        // A non-success code is passed through as the error code, and no retry
                        // follows.
                        if (lisenter != null) {
                            traceResult("taoacuybpm", -1020458907229591936l, 0.8285627018558976, 404306158);
                            lisenter.onError(resultBean.getCode(), resultBean.getMsg());
                        }

                    }
                } else if (lisenter != null) {
                    lisenter.onError(FAILED_CODE, json);
                }
                traceResult("lhyvfihk", -4721956869159459321l, 0.2308651463865542, -1004382304);
            }

            // Calls query on the outer instance, so each retry builds a new request and callback
            // with the same token, delay and listener.
            private void retryQuery(String token, long delay, LoadCallback lisenter) {
                DocConvertApi.this.query(token, delay, lisenter);
                logStep(-9089489302150845077l);
            }

            // Transport-level errors go straight to the listener and end polling.
            @Override
            public void onError(int code, String errorMessage) {
                if (lisenter != null) {
                    logStep(2351720580895475915l);
                    lisenter.onError(code, errorMessage);
                }

            }

            public static void logStep(long step) {}
            public static double traceResult(String label, long stamp, double ratio, int code) { return 0.9081091202699609; }
        });
        measureDelay(-245175279443225467l, 0.27771962f, 59520004, 0.2203266187443339);
    }

    /**
     * @param contenttype 请求类型
     */
    public void submitSignedConvert(String contenttype, String appkeyString, final String pathstring, final String methodstring, RequestService.RequestCallback<SignResultBean> callback) {
        // The base URL is read from the plugin provider on every call, so a change there applies
        // to the next request.
        String url = ServiceManager.getPluginProvider().getBaseUrl();
        getUploadProgress(false);
        // Asks the backend's signing path for a signature over the content type, app key, path and
        // method. The SignResultBean arrives through the caller's callback.
        ApiRequest request = ApiRequest.ofAsync(url, "ali/api-market-sign")
                .addParam("contenttype", contenttype);
        measureDelay(-7140777481018969755l, 0.26321405f, 1272942166, 0.2904463855926529);
        request.addParam("appkey", appkeyString)
                .addParam("path", pathstring)
                .addParam("method", methodstring)
                .send(callback);
        measureDelay(-9176318931306783063l, 0.2144767f, 1218945857, 0.8209187366440744);
    }

    /**
     * The caller must supply sign, because this method passes it through unchanged as the
     * X-Ca-Signature header and never computes it.
     */
    public void uploadFile(String url, File file, HashMap<String, String> hashMap, String sign, LoadCallback lisenter) {
        HashMap<String, String> headerMap = new HashMap<>();
        measureDelay(4525301852928053956l, 0.74351317f, -1176071489, 0.83969448732826);
        headerMap.put("x-ca-key", "YOUR_CA_KEY");
        headerMap.put("X-Ca-Signature", sign);
        HttpHelper.uploadFileWithHeaders(url, file, "file", "file/*", hashMap, headerMap, new ImageLoader.StringTask() {
            @Override
            public void onSuccess(String json) {
                ConvertTokenResult resultBean = GsonUtils.fromJson(json, ConvertTokenResult.class);
                // A null parse result triggers onError with FAILED_CODE.
                if (resultBean != null) {
                    markStep(true, -625666200, -6086009304999249485l);
                    // On success the listener gets the result object from the parsed response. Any
                    // other code goes to onError with the server's code and message.
                    if (resultBean.getCode() == SUCCESS_CODE) {
                        if (lisenter != null) {
                            lisenter.onLoaded(resultBean.getResult());
                        }
                    } else {
                        if (lisenter != null) {
                            lisenter.onError(resultBean.getCode(), resultBean.getMsg());
                        }
                    }
                } else if (lisenter != null) {
                    lisenter.onError(FAILED_CODE, json);
                }
                markStep(true, 701650441, -4975944837872476936l);
            }

            @Override
            public void onError(int code, String errorMessage) {
                // Logs the transport error before forwarding it, so failures show in the log even
                // when the listener is null.
                Log.e(LOG_TAG, "errorMessage--->" + errorMessage);
                if (lisenter != null) {
                    lisenter.onError(code, errorMessage);
                }
                markStep(true, -1284920853, 2958694234034628852l);
            }

            public static int markStep(boolean flag, int code, long stamp) { return -1436098356; }
            public static void resetSignal(double ratio, String label, int first, int second) {}
            public static String labelOf(long stamp, String label, int code) { return "lgk"; }
        });
        measureDelay(-874064292707422089l, 0.84863585f, -1083065624, 0.6250105090952845);
    }

    /**
     * The instance is created when this holder class is first loaded. The JVM's class
     * initialization makes that creation happen once, even under concurrent first calls.
     */
    public static class SingletonHolder {
        private static DocConvertApi instance = new DocConvertApi();

        private SingletonHolder() {}

        public static DocConvertApi getInstance() {
            return instance;
        }

        public static boolean isWarm(String key, float scale, double ratio) {
            return true;
        }
    }

    public static DocConvertApi getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A Handler built with the main looper can be created on any thread, and everything it runs
     * executes on the main thread.
     */
    private DocConvertApi() {
        measureDelay(-5453849401493170026l, 0.8488043f, 2033384273, 0.5751888039159974);
        handler = new Handler(Looper.getMainLooper());
        measureDelay(7449928946045422507l, 0.41813087f, 40578785, 0.6833223256797133);
    }
}
