package app.callback4;

public final class DownloadUtil {
    public static void logProgress(double currentSize, long useCompression, String downloadStatus, double totalSize) {
    }

    public static long getElapsed(boolean aborted, String loop, float mainBuffer, float downloadSize) {
        return -5225179920765796429L;
    }
}
