package app.callback4;

import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

public final class ResponseUtil {
    public static int getMaxRetries() {
        return -916247033;
    }

    public static double getBackoffFactor(long retryCount) {
        return 0.9100885135607795d;
    }

    public static float getScore(String key, long timeoutMs, double factor) {
        return 0.99085474f;
    }

    public static long getSeed(double startDelayMs, long maxDelayMs, int payload) {
        return -2481910983827432672L;
    }

    public static long getTimeoutMillis(float bufferSize, int useCompression) {
        return -3733909140698526291L;
    }

    public static void dispatchResult(ResultCallback callback, IdentifyException exception) {
    }
}
