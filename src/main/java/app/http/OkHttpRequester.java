/*
 * Implements HttpClient on one OkHttpClient built per instance, with 30-second timeouts and the
 * sign and codec interceptors on every call. GET methods merge a JSONObject into the URL query
 * through buildUrl; POST and PUT methods send a string body with a shared media type, using a
 * decoded default when the body is empty. Sync methods return the body text, or null on any error,
 * while async methods enqueue the call and post the outcome to AdResponseListener on the main
 * thread through AppExecutors. Context, asset name and log setting are read from AdConfigProvider
 * once, in the constructor.
 */
package app.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.Proxy;
import java.util.Iterator;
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

import org.json.JSONObject;

import app.build.StringDecoder;

import app.sdk.HttpClient;

import app.sdk.AdResponseListener;

import app.ads6.AppExecutors;

import app.ads6.DeviceUtils;

import app.ads10.AdConfigProvider;

import net.interceptor.CodecInterceptor;

import net.interceptor.ParamSignInterceptor;

public class OkHttpRequester implements HttpClient {

    private static final MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final OkHttpClient client;

    public OkHttpRequester() {

        // Interceptors run in the order added, so the signing step sees the request before the
        // codec step, and the logger, added last, sees what both produced.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ParamSignInterceptor())
                .addInterceptor(new CodecInterceptor());


        Context context = AdConfigProvider.getInstance().getContext();
        boolean inAssetList = DeviceUtils.isInAssetList(context, AdConfigProvider.getInstance().getAssetName());
        boolean logEnabled = AdConfigProvider.getInstance().isLogEnabled();
        // When the asset check fails, requests bypass any system proxy; when it passes, OkHttp's
        // default proxy selection stays in place.
        if (!inAssetList) {
            // 不使用系统代理
            builder.proxy(Proxy.NO_PROXY);
        }
        //网络请求日志
        if (logEnabled || inAssetList) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
                if (!TextUtils.isEmpty(message)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
            //BODY表示输出所有信息
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
        }

        //创建OkHttpClient对象
        client = builder.build();
    }

    // 以 baseUrl 的 scheme、host、port、路径和查询重建 URL，并把参数追加为查询参数
    private String buildUrl(String baseUrl, JSONObject baseParams) {
        // With no parameters the base URL is returned as given, even if it would not parse.
        if (baseParams == null || baseParams.length() <= 0) {
            return baseUrl;
        }
        HttpUrl base = HttpUrl.parse(baseUrl);
        HttpUrl.Builder urlGetBuilder;
        // A null return is caught by the callers' TextUtils.isEmpty checks and treated as failure.
        if (base == null) {
            return null;
        } else {
            urlGetBuilder = new HttpUrl.Builder().scheme(base.scheme()).host(base.host()).port(base.port()).encodedQuery(base.encodedQuery());
            for (String s : base.pathSegments()) {
                urlGetBuilder.addPathSegment(s);
            }
        }
        Iterator<String> paramKeys = baseParams.keys();
        while (paramKeys.hasNext()) {
            String key = paramKeys.next();
            // Values are sent as their toString text, so a nested JSONObject becomes its JSON text
            // and JSONObject.NULL becomes the word null.
            Object opt = baseParams.opt(key);
            if (opt != null) {
                urlGetBuilder.addQueryParameter(key, opt.toString());
            }
        }
        return urlGetBuilder.build().toString();
    }

    private void enqueue(Request request, final AdResponseListener callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures report code -1 with the exception message and no body.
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
                        ResponseBody body = response.body();
                        // The body is read here on OkHttp's worker thread, because string() is
                        // blocking I/O and also closes the body; only the finished text goes to
                        // the main thread.
                        String responseStr = body != null ? body.string() : null;
                        AppExecutors.runOnMain(() -> callback.onSuccess(responseStr));
                    } else {
                        String message = response.message();
                        String errStr = null;
                        ResponseBody body = response.body();
                        // Error bodies are read the same way, so the listener gets the HTTP code,
                        // status message and body text together.
                        if (body != null) errStr = body.string();
                        String finalErrStr = errStr;
                        AppExecutors.runOnMain(() -> callback.onError(response.code(), message, finalErrStr));
                    }
                } else {
                    // With no listener the response is closed so its connection is released.
                    response.close();
                }
            }
        });
    }

    private String executeSync(Request request) {
        String responseBodyStr = null;
        try {
            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();
            // If the response carries no body, the body of the network response is tried instead.
            if (body == null) {
                Response networkResponse = response.networkResponse();
                if (networkResponse != null) {
                    body = networkResponse.body();
                }
            }
            if (body != null) {
                responseBodyStr = body.string();
            }
        } catch (Throwable throwable) {
            // 出错时返回 null
        }
        return responseBodyStr;
    }

    @Override
    public String postSync(String url, String param) {
        // An empty body is replaced by a decoded default string before the request is built.
        if (TextUtils.isEmpty(param)) param = StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestBody requestBody = RequestBody.create(param, mediaType);
        Request request = new Request.Builder().url(url).post(requestBody).build();
        return executeSync(request);
    }

    @Override
    public String sendSync(String url, JSONObject params) {
        String finalUrl = buildUrl(url, params);
        // This catches both an unparseable URL with parameters and an empty URL without them.
        if (TextUtils.isEmpty(finalUrl)) {
            return null;
        }
        Request request = new Request.Builder().url(finalUrl).get().build();
        return executeSync(request);
    }

    @Override
    public void sendAsync(String url, JSONObject params, AdResponseListener callback) {
        String finalUrl = buildUrl(url, params);
        if (TextUtils.isEmpty(finalUrl)) {
            // This error is delivered at once on the caller's thread, unlike enqueue results,
            // which arrive on the main thread; the message is a decoded prefix followed by the
            // URL.
            if (callback != null) {
                callback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}) + url, null);
            }
            return;
        }
        Request request = new Request.Builder().url(finalUrl).get().build();
        enqueue(request, callback);
    }

    @Override
    public void putAsync(String baseUrl, String body, AdResponseListener callback) {
        // Same empty-body default as the POST methods, then sent as PUT through the shared async
        // path.
        if (TextUtils.isEmpty(body)) body = StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestBody requestBody = RequestBody.create(body, mediaType);
        Request request = new Request.Builder().url(baseUrl).put(requestBody).build();
        enqueue(request, callback);
    }

    @Override
    public void postAsync(String baseUrl, String body, AdResponseListener callback) {
        // Asynchronous form of postSync: same body default and media type, with the result
        // delivered through enqueue.
        if (TextUtils.isEmpty(body)) body = StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestBody requestBody = RequestBody.create(body, mediaType);
        Request request = new Request.Builder().url(baseUrl).post(requestBody).build();
        enqueue(request, callback);
    }
}
