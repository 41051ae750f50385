package plib.core.common.service;

/**
 * The maker's common library's network service, as its callers use it: a request answered through
 * an INetworkCallback with the parsed model.
 */
public interface INetworkService {

    interface INetworkCallback<T> {

        void onSuccess(T result);

        void onFail(String message);

        Class<T> getResultType();
    }
}
