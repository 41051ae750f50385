package app.callback4;

public interface SimpleCallback {
    void success();

    void error();
}
