package net.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * The body codec of the SDK's requests: a body that names no media type is sent as the UTF-8 JSON
 * the SDK writes.
 */
public class CodecInterceptor implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body != null && body.contentType() == null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            request = request.newBuilder()
                    .method(request.method(), RequestBody.create(buffer.readByteString(), JSON))
                    .build();
        }
        return chain.proceed(request);
    }
}
