/*
 * Obtains an Alipay authorization for a user in two stages. It first fetches a token and session
 * id from the backend through the SDK info's network loader. It then runs either OpenAuthTask's
 * account-auth flow (authorize) or the AuthTask.authV2 flow (authorizeAlternate), and finally
 * posts the resulting auth code back to the backend. The token, sessionId, callback and
 * useAlternateFlow fields are shared across these calls; without a cached token, each authorize
 * variant goes through startAuth, which re-enters the same variant once prepareAuth succeeds.
 * setSdkInfo must be called first, or every path stops early.
 */
package ad.dispatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.OpenAuthTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.StringDecoder;

import auth.AuthService;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.loader.QfqNetworkLoader;

/**
 * 支付宝授权凭证获取服务
 */
public class AlipayAuthManager implements AuthService {

    private final String tag;
    /**
     * Cached across calls and never cleared here; once it is non-empty, prepareAuth reports it
     * without a request, and both authorize variants skip the token fetch.
     */
    private String token;
    /**
     * Filled in together with token; buildRequestParams substitutes a decoded default when it is
     * empty.
     */
    private String sessionId;

    public AlipayAuthManager() {
        tag = AlipayAuthManager.class.getSimpleName();
    }

    /**
     * Supplies the network loader and the app id; while it is null, every entry point fails or
     * returns after logging.
     */
    private QfqSdkInfo sdkInfo;
    /**
     * Callback of the current authorize call; deliverResult clears it after the first result, so
     * any later result is dropped.
     */
    private AuthCallback callback;
    /**
     * Records which authorize variant started, so startAuth re-enters the same one after fetching
     * a token.
     */
    private boolean useAlternateFlow;

    @Override
    public void setSdkInfo(QfqSdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    /**
     * Reports through the callback argument, not the stored field, so the stored callback stays
     * pending. A missing sdkInfo or loader fails at once. Otherwise, with no cached token, it
     * requests one for bizScene and succeeds only when the response's decoded code field is 0, a
     * data object exists and its token is non-empty.
     */
    @Override
    public void prepareAuth(Activity activity, String bizScene, int iwaBehavior, AuthCallback callback) {

        if (sdkInfo == null) {
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //如果token存在，不用再去请求
        if(TextUtils.isEmpty(token)){
            JSONObject requestParamsJson = new JSONObject();
            try {
                // If put throws, the exception is printed and the request is still sent without
                // the bizScene field.
                requestParamsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizScene);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Passes null as the URL argument, whereas the posts below pass the loader's main URL.
            sdkInfo.getQfqNetworkLoader().getQfqDataWithPath(null, StringDecoder.decode(new byte[]{}, new byte[]{}), requestParamsJson, new QfqNetworkLoader.QfqNetworkCallback() {
                @Override
                public void onResponse(JSONObject response) {
                    // 获取到 token, sessionId
                    JSONObject dataJson = null;

                    // A null response or a non-zero code leaves dataJson null, which leads to the
                    // failure at the final else branch.
                    if (response != null && response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                        dataJson = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    if (dataJson != null) {
                        // optString yields "" for a missing key, so a data object without a token
                        // fails in the branch below. token and sessionId are overwritten either
                        // way.
                        token = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sessionId = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // 如果成功返回token,则回传给上层;否则，视为失败
                        if (!TextUtils.isEmpty(token)) {
                            if (callback != null) {
                                callback.onResult(true, token);
                            }
                        } else {
                            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (callback != null) {
                                callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onErrorResponse(String error) {
                    Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                    // 获取失败
                    if (callback != null) {
                        callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }else if (callback != null) {
            // A cached token is reported synchronously, with no network call.
            callback.onResult(true, token);
        }
    }

    /**
     * Stores the callback and selects the OpenAuthTask flow. With a token, it builds one parameter
     * whose value wraps the token between two decoded strings, uses a decoded prefix plus bizScene
     * as the scheme, and routes the task's result to onOpenAuthResult.
     */
    @Override
    public void authorize(Activity activity, String bizScene, int iwaBehavior, AuthCallback callback) {
        this.callback = callback;
        this.useAlternateFlow = false;

        if (TextUtils.isEmpty(token)) {
            // 重新拉取token后，对上层表现为执行了一次前置登陆流程
            startAuth(activity, bizScene, iwaBehavior);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            String scheme = StringDecoder.decode(new byte[]{}, new byte[]{}) + bizScene;
            OpenAuthTask task = new OpenAuthTask(activity);
            task.execute(scheme, OpenAuthTask.BizType.AccountAuth,
                    params, (resultCode, resultContent, returnBundle) -> onOpenAuthResult(activity, resultCode, resultContent, returnBundle), false);
        }
    }

    /**
     * Sets the flag before storing the callback, so a token fetch started here re-enters this
     * method rather than authorize.
     */
    @Override
    public void authorizeAlternate(Activity activity, String bizScene, int iwaBehavior, AuthCallback callback) {
        useAlternateFlow = true;
        this.callback = callback;

        if (TextUtils.isEmpty(token)) {
            // 重新拉取token后，对上层表现为执行了一次前置登陆流程
            startAuth(activity, bizScene, iwaBehavior);
        } else {
            startAlipayAuth(activity, callback);
        }
    }

    /**
     * The retry runs with a token that is now non-empty, so it takes the token branch instead of
     * fetching again. A failed fetch reaches the stored callback through deliverResult, which also
     * clears it.
     */
    @Override
    public void startAuth(Activity activity, String bizScene, int iwaBehavior) {
        prepareAuth(activity, bizScene, iwaBehavior, (success, message) -> {
            if (success) {
                if (useAlternateFlow) {
                    authorizeAlternate(activity, bizScene, iwaBehavior, callback);
                } else {
                    authorize(activity, bizScene, iwaBehavior, callback);
                }
            } else {
                deliverResult(false, message);
            }
        });
    }

    /**
     * Without sdkInfo or a loader, it only logs and returns, leaving the stored callback uncalled.
     * It ends by binding the static handler to a new main-looper AuthHandler for this activity.
     */
    public void startAlipayAuth(Activity activity, AuthCallback callback) {
        if (sdkInfo == null) {
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The sorted, encoded parameter string is stored in the authCode field because the
        // background runnable later reads it from there.
        String requestId = generateRequestId();
        Map<String, String> authInfoMap = buildRequestParams(requestId, true);
        authCode = buildQueryString(authInfoMap);

        JSONObject uploadJson = new JSONObject();
        try {
            // The upload carries the app id and the parameter string built above.
            uploadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getAppId());
            uploadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadJson.toString());
        // A response with code 0 must carry a non-empty user id in its data object; that id is
        // appended to authCode with a decoded separator before Alipay is invoked.
        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(sdkInfo.getQfqNetworkLoader().getMainUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), uploadJson, new QfqNetworkLoader.QfqNetworkCallback() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                try {
                    int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (errorCode == 0) {
                        JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String userIdString = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(!TextUtils.isEmpty(userIdString)){
                            authCode += StringDecoder.decode(new byte[]{}, new byte[]{}) + userIdString;
                            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + authCode);
                            // authV2 blocks until Alipay returns, so it runs on a new thread. Its
                            // result map is sent as a what=0 Message to the main-thread handler,
                            // which parses it.
                            pendingRunnable = () -> {
                                AuthTask authTask = new AuthTask(activity);
                                Map<String, String> result = authTask.authV2(authCode, true);
                                Message msg = new Message();
                                msg.what = 0;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            };
                            new Thread(pendingRunnable).start();
                        }else{
                            // A missing user id ends the flow with a failure through
                            // deliverResult.
                            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            deliverResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // A non-zero code is reported as an error with an empty message, which
                        // delivers the same failure as a network error.
                        onErrorResponse("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions raised while reading the response are also routed to the error
                    // path.
                    onErrorResponse(e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                deliverResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // 处理授权结果的主线程Handler
        handler = new AuthHandler(activity, Looper.getMainLooper());
    }

    /**
     * Sends the auth code to the backend. A response with code 0 delivers success with a decoded
     * message. Any other code delivers failure as the code, a decoded separator and the response's
     * decoded message field; for example, code 3 yields text starting with "3".
     */
    private void requestAuthInfo(Activity activity, String authCode) {
        if (sdkInfo == null) {
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject requestParamsJson = new JSONObject();
        try {
            requestParamsJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(sdkInfo.getQfqNetworkLoader().getMainUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}), requestParamsJson, new QfqNetworkLoader.QfqNetworkCallback() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // When no callback is stored at this point, the response is ignored.
                        if (callback != null) {
                            int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (errorCode == 0) {
                                deliverResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                deliverResult(false, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        }
                    } else  {
                        // A null response is treated as an error with an empty message.
                        onErrorResponse("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onErrorResponse(e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                Log.e(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                deliverResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    /**
     * Single-shot: the callback is cleared after one call, so later results are no-ops. Despite
     * its name, failMsg also carries the success text.
     */
    private void deliverResult(boolean success, String failMsg) {
        if (callback != null) {
            callback.onResult(success, failMsg);
            callback = null;
        }
    }

    /**
     * Static, so it is shared by all instances; each startAlipayAuth replaces it.
     */
    private static Handler handler;
    /**
     * Static reference to the most recent authV2 runnable.
     */
    private static Runnable pendingRunnable;
    /**
     * Holds the sorted parameter string, then that string with the user id appended; the final
     * value is what authV2 receives.
     */
    private String authCode;

    /**
     * Runs on the main looper and turns the authV2 result map into a final result. A decoded
     * success status leads to parsing of the result info; the other statuses deliver one of two
     * failure messages.
     */
    class AuthHandler extends Handler {

        /**
         * Kept so requestAuthInfo can be called with it once the result is parsed.
         */
        private Activity activity;

        public AuthHandler(Activity activity, @NonNull Looper looper) {
            super(looper);
            this.activity = activity;
        }


        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            @SuppressWarnings("unchecked")
            Map<String, String> result = (Map<String, String>) msg.obj;
            // When the status is missing or empty, nothing is delivered and the stored callback
            // stays pending.
            String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!TextUtils.isEmpty(resultStatus)) {
                String resultInfo = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (resultStatus.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] resInfoArr = parseAuthResult(resultInfo);
                    String status = "";
                    String targetIdString = "";
                    // Each part is matched against two decoded markers; a later matching part
                    // overwrites an earlier one, and index 1 of the split is the text between the
                    // first and second separator.
                    for (String s : resInfoArr) {
                        if (s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            status = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1];
                        } else if (s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            targetIdString = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1];
                        }
                    }
                    // status stays "" when no part matches, which takes the failure branch.
                    if (status.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        requestAuthInfo(activity, targetIdString);
                    } else {
                        deliverResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (resultStatus.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    deliverResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    deliverResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Drops the final character before splitting on a decoded delimiter; a 10-character string,
     * for example, is split as its first 9 characters.
     */
    private String[] parseAuthResult(String resultInfo) {
        String authResult = resultInfo.substring(0, resultInfo.length() - 1);
        return authResult.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Makes twelve puts: token, sessionId or its default, requestId, a value chosen by enabled and
     * fixed decoded values. The map is unordered; buildQueryString sorts it.
     */
    private Map<String, String> buildRequestParams(String requestId, boolean enabled) {
        Map<String, String> authInfoMap = new HashMap<>();
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(sessionId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : sessionId);
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        authInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        return authInfoMap;
    }

    /**
     * 按键排序后拼接并编码请求参数
     *
     * @param authInfoMap
     * @return
     */
    private String buildQueryString(Map<String, String> authInfoMap) {
        // Sorting the keys makes the output independent of HashMap order. Keys {b, a, c} come out
        // as a, b, c, each followed by a decoded separator except c, which is appended after the
        // loop.
        List<String> paramsList = new ArrayList<>(authInfoMap.keySet());
        Collections.sort(paramsList);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paramsList.size() - 1; i++) {
            String key = paramsList.get(i);
            String value = authInfoMap.get(key);

            sb.append(encodeParam(key, value, true))
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String key = paramsList.get(paramsList.size() - 1);
        String value = authInfoMap.get(key);

        sb.append(encodeParam(key, value, true));

        return sb.toString();
    }


    /**
     * Appends the key, a decoded separator and the value URL-encoded with a decoded charset name;
     * an unsupported charset falls back to the raw value. The only caller passes needEncode as
     * true.
     */
    private String encodeParam(String key, String value, boolean needEncode) {
        StringBuilder sb = new StringBuilder();

        sb.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (needEncode) {
            try {
                sb.append(URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }

        return sb.toString();
    }

    /**
     * 生成requestId
     */
    private static String generateRequestId() {
        // Appends a signed random int to the formatted time and keeps 15 characters. If the time
        // string were 14 characters, only the first character of the random number would remain,
        // possibly a minus sign.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        String timeStr = sdf.format(new Date());
        int randomNum = new Random().nextInt();
        return (timeStr + randomNum).substring(0, 15);
    }

    /**
     * Returns a decoded placeholder for null; otherwise it writes one line per key as key, decoded
     * separator, value.
     */
    private String bundleToString(Bundle returnBundle) {
        if (returnBundle == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        StringBuilder sb = new StringBuilder();
        for (String key : returnBundle.keySet()) {
            sb.append(key)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(returnBundle.get(key))
                    .append("\n");
        }

        return sb.toString();
    }

    /**
     * Code 9000 reads the auth code from the bundle and sends it on through requestAuthInfo; 4001
     * and every other code deliver two different failure messages.
     */
    private void onOpenAuthResult(Activity activity, int resultCode, String resultContent, Bundle returnBundle) {
        if (resultCode == 9000) {
            String authCode = returnBundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.requestAuthInfo(activity, authCode);
        } else if (resultCode == 4001) {
            deliverResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            deliverResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
