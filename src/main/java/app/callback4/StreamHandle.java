package app.callback4;

public interface StreamHandle {
    void close();
}
