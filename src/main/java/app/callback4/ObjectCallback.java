package app.callback4;

public interface ObjectCallback {
    void result(Object obj);
}
