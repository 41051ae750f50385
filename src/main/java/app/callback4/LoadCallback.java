package app.callback4;

public interface LoadCallback<T> {
    void onLoaded(T t);

    void onError(int code, String message);
}
