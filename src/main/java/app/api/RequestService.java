/*
 * Contract for requests: postRequest and getRequest take a URL, a post type string and JSON
 * parameters, and report through a RequestCallback typed by the expected result. Implementers of
 * RequestCallback supply only onSuccess and getClazz; every other hook defaults to a
 * RequestCallbackHelper method that does nothing or answers false or null.
 */
package app.api;

import org.json.JSONObject;

public interface RequestService extends SdkBase {
    interface RequestCallback<T> {
        default void onResponse(JSONObject resp) {
            RequestCallbackHelper.onResponse(this, resp);
        }

        default void onExtResponse(JSONObject resp) {
            RequestCallbackHelper.onExtResponse(this, resp);
        }

        void onSuccess(T data);

        @Deprecated
        default void onError(int code, String message) {
            RequestCallbackHelper.onError(this, code, message);
        }

        @Deprecated
        default void onError(String message) {
            RequestCallbackHelper.onError(this, message);
        }

        default void onFailure(int code, String message, JSONObject response) {
            RequestCallbackHelper.onFailure(this, code, message, response);
        }

        default boolean shouldRetry() {
            return RequestCallbackHelper.shouldRetry(this);
        }

        default void onFinish(boolean hasData) {
            RequestCallbackHelper.onFinish(this, hasData);
        }

        default boolean isCacheEnabled() {
            return RequestCallbackHelper.isCacheEnabled(this);
        }

        default String getUrl() {
            return RequestCallbackHelper.getUrl(this);
        }

        default String getTag() {
            return RequestCallbackHelper.getTag(this);
        }

        /**
         * Gives the runtime Class for T, which erasure otherwise hides; an implementation can use
         * it to turn the response into the T passed to onSuccess.
         */
        java.lang.Class<T> getClazz();
    }

    @Override
    String getName();

    <T> void postRequest(String url, String postType, JSONObject params, RequestCallback<T> handler);
    <T> void getRequest(String url, String postType, JSONObject params, RequestCallback<T> handler);
}
