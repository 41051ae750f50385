package vch.qqf.common.service;

import org.json.JSONObject;

/**
 * 网络服务
 */
public interface IQfqNetworkService {

    <T> void get(String url, String category, JSONObject params, IQfqNetworkCallback<T> callback);

    <T> void post(String url, String category, JSONObject params, IQfqNetworkCallback<T> callback);

    String getVersion();

    /**
     * @param <T> type the response model is parsed into
     */
    interface IQfqNetworkCallback<T> {
        /**
         * @return the class the response model is parsed into
         */
        Class<T> getClazz();

        void onSuccess(T result);

        void onError(String message);

        default void onExtResponse(JSONObject ext) {
        }

        default void onFinish(boolean isFromCache) {
        }
    }
}
