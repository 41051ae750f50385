package plib.core.common.utils;

import org.json.JSONObject;

import app.api.RequestService;
import app.key.ApiRequest;
import plib.core.common.service.INetworkService;

/**
 * The maker's common library's request helper, over the app's request path (ApiRequest,
 * RequestService): get(url, path) sends a GET and hands the parsed model to the callback.
 */
public class PubHttpUtils {

    private final ApiRequest request;

    private PubHttpUtils(ApiRequest request) {
        this.request = request;
    }

    public static PubHttpUtils get(String url, String path) {
        return new PubHttpUtils(ApiRequest.of(url, path));
    }

    public PubHttpUtils addParam(String key, Object value) {
        request.addParam(key, value);
        return this;
    }

    public <T> void send(final INetworkService.INetworkCallback<T> callback) {
        request.send(new RequestService.RequestCallback<T>() {
            @Override
            public void onSuccess(T model) {
                callback.onSuccess(model);
            }

            @Override
            public void onFailure(int code, String message, JSONObject response) {
                callback.onFail(message);
            }

            @Override
            public Class<T> getClazz() {
                return callback.getResultType();
            }
        });
    }
}
