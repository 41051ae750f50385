package app.ads7;

/**
 * Single-method callback that receives a log message string; each implementation decides where it
 * goes.
 */
public interface LogSink {
    void log(String message);
}
