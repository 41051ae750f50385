package net.interceptor;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.sdk.DeviceInfoCollector;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Adds the SDK's common parameters and their signature to a request (DeviceInfoCollector): to the
 * query of a GET, to the JSON body of the others. DeviceInfoCollector reads device facts by names
 * the code hides; when it cannot (here those names read as empty and it throws), the request goes
 * unsigned.
 */
public class ParamSignInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        try {
            request = sign(request);
        } catch (RuntimeException | JSONException e) {
            // unsigned
        }
        return chain.proceed(request);
    }

    private Request sign(Request request) throws IOException, JSONException {
        Map<String, Object> params = new TreeMap<>();
        RequestBody body = request.body();
        if (body == null) {
            HttpUrl url = request.url();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            DeviceInfoCollector.collectInto(params);
            HttpUrl.Builder signed = url.newBuilder().query(null);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                signed.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return request.newBuilder().url(signed.build()).build();
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String text = buffer.readUtf8().trim();
        if (!text.isEmpty() && !text.startsWith("{")) {
            return request;
        }
        JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, json.opt(key));
        }
        DeviceInfoCollector.collectInto(params);
        JSONObject signed = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            signed.put(entry.getKey(), entry.getValue());
        }
        return request.newBuilder()
                .method(request.method(), RequestBody.create(signed.toString(), body.contentType()))
                .build();
    }
}
