package app.callback4;

public final class LogUtil {
    public static void trace(int id, float year, boolean siteName, long domainName) {
    }

    public static void logError(ErrorCallback callback, int label, String offset) {
    }
}
