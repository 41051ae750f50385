/*
 * Builds GET or POST requests through chained setters, then sends them either through OkHttp or
 * through AdSdk's reporter, depending on setUseOkHttp. Callers configure the request first and
 * then call execute, which fills in defaults, checks the URL, hands the request details to the
 * callback and dispatches. OkHttp replies are read on the network thread and delivered to
 * ResponseCallback on the main thread. ResponseCallback parses the JSON body in a fixed order: raw
 * root, status check, model extraction, extension user data, then the success hooks. Any failure
 * along the way is routed to the error hooks.
 */
package app.bootstrap.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import app.model.UserInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdSdk;

import app.ads6.AppExecutors;
import app.ads6.DeviceUtils;

import app.checkin2.SessionManager;
import app.checkin2.AppContext;

import app.crypto.StringFogHelper;

import app.ads10.AdConfigProvider;

import app.sdk.AdResponseListener;

import net.interceptor.ParamSignInterceptor;

import vch.qqf.common.utils.QfqStringUtil;

public class HttpRequest {
    public String baseUrl;
    /**
     * Fixed at construction, so a request cannot switch between GET and POST later.
     */
    private final boolean isGet;
    public String path;
    public JSONObject params;
    /**
     * Both keys stay null unless set; setRequestBody replaces null or empty keys with default key
     * names.
     */
    private String modelKey;
    private String statusKey;
    /**
     * Selects the OkHttp path in sendGet and sendPost. It also adds the signing interceptor when a
     * client is built.
     */
    private boolean useOkHttp;
    /**
     * Each client is built lazily per instance and kept, so it reflects the useOkHttp value at the
     * moment it is first built.
     */
    private OkHttpClient defaultClient;
    private OkHttpClient debugClient;
    private boolean verbose;

    /**
     * Sets base URL and path directly; newGetRequest leaves both null for execute or the setters
     * to fill.
     */
    public static HttpRequest getRequest(String baseUrl, String path) {
        HttpRequest request = new HttpRequest(true);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    public static HttpRequest newGetRequest() {
        return new HttpRequest(true);
    }

    public static HttpRequest postRequest(String baseUrl, String path) {
        HttpRequest request = new HttpRequest(false);
        request.baseUrl = baseUrl;
        request.path = path;
        return request;
    }

    public static HttpRequest newPostRequest() {
        return new HttpRequest(false);
    }

    public HttpRequest(boolean get) {
        isGet = get;
    }

    public HttpRequest setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public HttpRequest setModelKey(String modelKey) {
        this.modelKey = modelKey;
        return this;
    }

    public HttpRequest setStatusKey(String statusKey) {
        this.statusKey = statusKey;
        return this;
    }

    /**
     * Call this before execute: the OkHttp client is built on first use and is not rebuilt if the
     * flag changes afterwards.
     */
    public HttpRequest setUseOkHttp() {
        this.useOkHttp = true;
        return this;
    }

    /**
     * Creates params on first use. A JSONException from put, such as a null key or a non-finite
     * number, is printed and ignored, so the chain continues without that entry.
     */
    public HttpRequest addParam(String key, Object value) {
        if (params == null) {
            params = new JSONObject();
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Stores the caller's object itself, so later addParam calls write into that same JSONObject.
     */
    public HttpRequest setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    /**
     * 详细输出调试
     *
     * @return this
     */
    public HttpRequest enableVerbose() {
        verbose = true;
        return this;
    }

    /**
     * Double-checked lazy creation under a class-wide lock, so concurrent first calls on this
     * instance build only one client.
     */
    private OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            synchronized (HttpRequest.class) {
                if (defaultClient == null) {
                    defaultClient = buildClient();
                }
            }
        }
        return defaultClient;
    }

    /**
     * All timeouts are 30 seconds. The interceptors added depend on useOkHttp, debug mode and
     * whether the app key is found in the device's asset list.
     */
    private OkHttpClient buildClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder().
                connectTimeout(30, TimeUnit.SECONDS).
                readTimeout(30, TimeUnit.SECONDS).
                writeTimeout(30, TimeUnit.SECONDS);
        if (useOkHttp) {
            builder.addInterceptor(new ParamSignInterceptor());
        }
        Context context = AdConfigProvider.getInstance().getContext();
        boolean allWhite = DeviceUtils.isInAssetList(context, AdConfigProvider.getInstance().getAppKey());
        boolean debugMode = AdConfigProvider.getInstance().isDebugMode();
        // Outside the asset list, every proxy is bypassed, so traffic goes straight to the server
        // even if a system proxy is configured.
        if (!allWhite) {
            builder.proxy(Proxy.NO_PROXY);
        }
        // Logs full request and response bodies when debug mode is on or the app key is in the
        // asset list.
        if (debugMode || allWhite) {
            final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
                if (!TextUtils.isEmpty(message)) {
                    StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                }
            });
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    /**
     * 快速运行，一条命令完成请求
     */
    public <T> void execute(ResponseCallback<T> callback) {
        // An empty base URL falls back to the app root URL plus a decrypted suffix.
        if (DeviceUtils.isNullOrEmpty(baseUrl)) {
            baseUrl = AppContext.getRootUrl() + StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        }
        // Null path becomes empty so concatenation never yields a literal "null".
        if (null == path) {
            path = "";
        }
        // An invalid URL ends the call silently: the callback receives neither onError nor
        // onFinish.
        if (!isValidUrl()) {
            return;
        }
        // Must run before sending. It resolves the model and status key names that parsing depends
        // on. Calling sendGet or sendPost directly skips this step and leaves those names null.
        if (callback != null) {
            callback.setRequestBody(isGet, baseUrl + path, params, modelKey, statusKey);
        }
        if (isGet) {
            sendGet(callback);
        } else {
            sendPost(callback);
        }
    }

    /**
     * Checks baseUrl plus path against Android's WEB_URL pattern.
     */
    private boolean isValidUrl() {
        String url = baseUrl + path;
        return Patterns.WEB_URL.matcher(url).matches();
    }

    private OkHttpClient getDebugClient() {
        if (debugClient == null) {
            synchronized (HttpRequest.class) {
                if (debugClient == null) {
                    debugClient = buildClient();
                }
            }
        }
        return debugClient;
    }

    /**
     * With useOkHttp set this always returns the lazily built debug client; the default client is
     * only chosen when the flag is off.
     */
    private OkHttpClient selectClient() {
        return useOkHttp ? getDebugClient() : getDefaultClient();
    }

    /**
     * On the OkHttp path, params are appended as query parameters. Otherwise baseUrl, path and
     * params are passed unchanged to the ad reporter, which also receives the callback.
     */
    public <T> void sendGet(final ResponseCallback<T> callback) {
        if (useOkHttp) {
            String pathUrl = baseUrl + path;
            String url = buildUrl(pathUrl, params);
            //非正常的url请求，直接返回错误
            if (TextUtils.isEmpty(url)) {
                // buildUrl returns null when OkHttp cannot parse the URL; the error message ends
                // with the failing URL.
                if (callback != null) {
                    callback.onError(-1, StringFogHelper.decrypt(new byte[]{}, new byte[]{}) + pathUrl, null);
                }
                return;
            }
            Request request = new Request.Builder().
                    url(url).
                    get().
                    build();
            enqueueRequest(request, callback);
        } else {
            AdSdk.getAdReporter().sendGet(baseUrl, path, params, callback);
        }
    }

    public <T> void sendPost(final ResponseCallback<T> callback) {
        if (useOkHttp) {
            // The JSON text of params becomes the body; null params fall back to a decrypted
            // default body. The media type also comes from a decrypted string.
            RequestBody body = RequestBody.create(
                    params == null ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : params.toString(),
                    MediaType.parse(StringFogHelper.decrypt(new byte[]{}, new byte[]{})));
            Request request = new Request.Builder().
                    url(baseUrl + path).
                    post(body).
                    build();
            enqueueRequest(request, callback);
        } else {
            AdSdk.getAdReporter().sendPost(baseUrl, path, params, callback);
        }
    }

    /**
     * Completion runs on an OkHttp worker thread. Every callback method is therefore posted to the
     * main thread.
     */
    private void enqueueRequest(Request request, ResponseCallback callback) {
        selectClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network failures such as timeouts report code -1 and no body.
                AppExecutors.runOnMain(() -> {
                    if (callback != null) {
                        callback.onError(-1, e.getMessage(), null);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (callback != null) {
                    if (response.isSuccessful()) {
                        final ResponseBody body = response.body();
                        // The body is read here on the worker thread, before posting, because
                        // string() blocks and consumes the body. A null body is delivered as null.
                        String json = body == null ? null : body.string();
                        AppExecutors.runOnMain(() -> callback.onSuccess(json));
                    } else {
                        final String message = response.message();
                        final ResponseBody body = response.body();
                        String json = body == null ? null : body.string();
                        AppExecutors.runOnMain(() ->
                                callback.onError(response.code(), message, json));
                    }
                } else {
                    // With no callback the response is closed so the connection is released.
                    response.close();
                }
            }
        });
    }

    /**
     * Rebuilds the URL from scheme, host, port, existing query and path segments, then appends
     * params. For example, segments "api" and "list" with query "x=1" and params {"page":2} give
     * path /api/list with query "x=1&page=2". Parts not copied here, such as a fragment, are
     * dropped.
     */
    private String buildUrl(String url, JSONObject params) {
        // Empty params leave the URL untouched, even if HttpUrl could not parse it.
        if (params == null || params.length() <= 0) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme(httpUrl.scheme())
                .host(httpUrl.host())
                .port(httpUrl.port())
                .encodedQuery(httpUrl.encodedQuery());
        List<String> segments = httpUrl.pathSegments();
        for (String segment : segments) {
            builder.addPathSegment(segment);
        }
        //添加params
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            // opt returns null only for absent keys; a JSONObject.NULL value is sent as the text
            // "null".
            if (value != null) {
                builder.addQueryParameter(key, value.toString());
            }
        }
        return builder.build().toString();
    }


    /**
     * Turns a raw response body into typed callbacks. Subclasses override the empty hooks at the
     * end of the class.
     */
    public abstract static class ResponseCallback<T> implements AdResponseListener {
        private boolean isGetMethod;
        private String requestUrl, keyName4Model, keyName4Status, message;
        private JSONObject params;
        private Class<T> clazz;
        private Type type;

        /**
         * Use this constructor for generic targets; handleModel uses type only when clazz is null.
         */
        public ResponseCallback(Type type) {
            this.type = type;
        }

        public ResponseCallback(Class<T> clazz) {
            this.clazz = clazz;

        }

        /**
         * Records the request so printResponse can describe it, and resolves both key names to
         * decrypted defaults when none was set.
         */
        private void setRequestBody(boolean isGet, String url, JSONObject params, String modelKey, String statusKey) {
            this.isGetMethod = isGet;
            this.requestUrl = url;
            this.params = params;
            this.keyName4Model = TextUtils.isEmpty(modelKey) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : modelKey;
            this.keyName4Status = TextUtils.isEmpty(statusKey) ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : statusKey;
        }

        public String getKeyName4Model() {
            return keyName4Model;
        }

        public String getKeyName4Status() {
            return keyName4Status;
        }

        //协议解析
        private void handleStatusCode(final JSONObject object) throws QfqHttpException {
            // A status check against a fixed decrypted key takes priority. The configured status
            // key is only checked when the fixed key is absent. Zero means success; any other
            // value throws QfqHttpException with the server's message. A JSONException, for
            // example a non-numeric status or a missing message field, is swallowed, so the
            // response is then treated as successful.
            try {
                if (object.has(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    if (object.getInt(StringFogHelper.decrypt(new byte[]{}, new byte[]{})) != 0) {
                        String errMsg = object.getString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        throw new QfqHttpException(errMsg);
                    }
                } else if (object.has(getKeyName4Status())) {
                    if (object.getInt(getKeyName4Status()) != 0) {
                        // Looks for the message under two candidate keys; the first one present
                        // wins. If neither is present the message stays empty.
                        String errMsg = "";
                        if (object.has(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                            errMsg = object.getString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        } else if (object.has(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                            errMsg = object.getString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
                        }
                        throw new QfqHttpException(errMsg);
                    }
                }
            } catch (JSONException e) {
                //字段解析失败时忽略
            }
        }

        /**
         * Returns null when the model key is absent, its value is null, or its text equals a
         * decrypted sentinel string. Otherwise the value is converted to the target type.
         */
        private T handleModel(final JSONObject object) {
            boolean isJsonObject = JSONObject.class == clazz;

            String strObj = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            if (object.has(getKeyName4Model())) {
                final Object model = object.opt(getKeyName4Model());
                if (null != model && !strObj.equals(model.toString())) {
                    if (clazz != null) {
                        // JSONObject and String targets skip conversion. The JSONObject branch
                        // casts the raw value without checking that it really is a JSONObject.
                        if (isJsonObject) {
                            return (T) model;
                        }
                        if (this.clazz == String.class) {
                            return (T) model.toString();
                        }
                        // Other classes are converted via QfqStringUtil.fromJson using the model's
                        // JSON text.
                        return QfqStringUtil.fromJson(model.toString(), this.clazz);
                    } else {
                        //noinspection unchecked
                        return QfqStringUtil.fromJson(model.toString(), (Type) type);
                    }
                }
            }

            return null;
        }

        /**
         * A nested object under a decrypted key is converted to UserInfo.
         */
        private void handleExt(final JSONObject object) {
            final JSONObject jsonObject = object.optJSONObject(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            if (jsonObject != null) {
                UserInfo userInfo = QfqStringUtil.fromJson(jsonObject.toString(), UserInfo.class);
                // The session is updated before onExtResponse runs, so the hook already sees the
                // new user.
                SessionManager.getInstance().updateUser(userInfo);
                onExtResponse(userInfo);
            }
        }

        /**
         * Any exception after parsing starts is turned into onError. This includes a non-zero
         * status, invalid JSON or an exception thrown by a subclass hook. Note that onResponse has
         * already fired with the root even when the status check then fails.
         */
        @Override
        public void onSuccess(final String responseBody) {
            try {
                JSONObject object = new JSONObject(responseBody);
                onResponse(object);
                //1.状态码处理
                handleStatusCode(object);
                //2.获取model
                //noinspection unchecked
                T model = handleModel(object);
                //3.获取扩展
                handleExt(object);
                //4.model返回
                onSuccess(model);
                onFinish(true);
                printResponse(true, responseBody);
            } catch (Exception e) {
                // Keeps the raw body so printResponse can include it after a parse or status
                // failure.
                this.message = responseBody;
                onError(-1, e.getMessage(), null);
            }
        }

        /**
         * Used for transport errors, HTTP errors and the parse-failure path of onSuccess: it calls
         * onError(message) and then onFinish(false).
         */
        @Override
        public void onError(int code, String message, String responseBody) {
            onError(message);
            onFinish(false);
            printResponse(false, TextUtils.isEmpty(responseBody) ? message : responseBody);
        }

        /**
         * Assembles a multi-line description from the success flag, method, URL, params and body.
         * The stored message is added only when it is non-empty.
         */
        private void printResponse(boolean isSuccess, String responseBody) {
            StringBuilder builder = new StringBuilder(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            builder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(isSuccess).append("\n");
            builder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(isGetMethod ? StringFogHelper.decrypt(new byte[]{}, new byte[]{}) : StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append("\n");
            builder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(requestUrl).append("\n");
            builder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(params).append("\n");
            builder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(responseBody).append("\n");
            builder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(message)) {
                builder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{})).append(message).append("\n").append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            }
            builder.append(StringFogHelper.decrypt(new byte[]{}, new byte[]{}));
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            builder.toString();
        }

        /**
         * 服务器有响应，但未解析
         */
        public void onResponse(final JSONObject root) {
        }

        /**
         * 返回成功
         */
        public void onSuccess(final T model) {
        }

        /**
         * 返回正常，解析错误或者请求失败
         */
        public void onError(final String message) {
        }

        /**
         * 扩展数据返回成功
         */
        public void onExtResponse(final UserInfo userInfo) {
        }

        /**
         * 回调结束
         */
        public void onFinish(final boolean isSuccess) {
        }

    }

    /**
     * Checked exception that handleStatusCode throws to carry the server's error message into
     * onSuccess's catch block.
     */
    public static class QfqHttpException extends Exception {
        public QfqHttpException(final String message) {
            super(message);
        }
    }
}
