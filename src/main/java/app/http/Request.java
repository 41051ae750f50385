/*
 * Builds a JSON body from the builder's action, region and userId and posts it to AppContext's
 * root URL joined with the session path. The answer text is kept per thread, so readBody on the
 * same thread returns it. A missing root URL or a null answer throws IllegalStateException.
 */
package app.http;

import android.content.Context;

import org.json.JSONObject;

import app.checkin2.AppContext;

/**
 * The risk service's session request (a synchronous POST to the SDK's server, path sdk/risk/session):
 * execute sends what the builder holds; readBody gives the answer of this thread's last execute.
 */
public class Request {
    public static final String CONTENT_JSON = "application/json; charset=utf-8";
    public static final String PATH_SESSION = "sdk/risk/session";
    /**
     * Per-thread slot, so callers on different threads each read only their own answer.
     */
    private static final ThreadLocal<String> BODY = new ThreadLocal<>();

    public static void execute(Context context, Builder builder) {
        // Cleared first so that a call which throws leaves readBody returning null instead of an
        // earlier answer.
        BODY.remove();
        String root = AppContext.getRootUrl();
        if (root == null || root.isEmpty()) {
            throw new IllegalStateException("no SDK server");
        }
        // On Android's JSONObject, putting a null value removes the key, so builder fields left
        // unset are simply absent from the body.
        JSONObject body = new JSONObject();
        try {
            body.put("action", builder.action);
            body.put("region", builder.region);
            body.put("userId", builder.userId);
        } catch (Exception ignored) {
        }
        // A root with or without a trailing slash yields exactly one slash before
        // sdk/risk/session.
        String url = (root.endsWith("/") ? root : root + "/") + PATH_SESSION;
        String answer = new OkHttpRequester().postSync(url, body.toString());
        if (answer == null) {
            throw new IllegalStateException("no answer");
        }
        BODY.set(answer);
    }

    public static String readBody() {
        return BODY.get();
    }

    public static class Builder {
        String action;
        String region;
        String userId;
        String contentType = CONTENT_JSON;

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }
    }
}
