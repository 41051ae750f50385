package app.api;

import org.json.JSONObject;

public interface RequestService extends SdkBase {
    interface RequestCallback<T> {
        void onResponse(JSONObject resp);
        void onExtResponse(JSONObject resp);
        void onSuccess(T data);

        /**
         * onFailure carries the code, the message and the response JSON, while the deprecated
         * onError overloads carry less.
         */
        @Deprecated
        void onError(int code, String message);

        @Deprecated
        void onError(String message);

        void onFailure(int code, String message,JSONObject response);

        /**
         * The retry and cache decisions are asked of each callback instead of being fixed by the
         * service.
         */
        boolean shouldRetry();
        void onFinish(boolean hasData) ;
        boolean isCacheEnabled();
        String getUrl();
        String getTag();
        /**
         * Supplies the runtime type for T, which erasure otherwise hides from the service.
         */
        java.lang.Class<T> getClazz();
    }

    @Override
    String getName();

    <T> void postRequest(String url, String postType, JSONObject params, RequestCallback<T> handler);
    <T> void getRequest(String url, String postType, JSONObject params, RequestCallback<T> handler);
}
