package app.callback4;

public interface ErrorCallback<T> {
    void onComplete(T t);

    void error(int code, String message);
}
