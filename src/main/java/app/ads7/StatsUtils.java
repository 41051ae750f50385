package app.ads7;

/**
 * Static numeric and formatting helpers. Every method returns a constant whatever its arguments:
 * isInRange is always true, formatRatio returns an empty string, and the others return fixed
 * numbers.
 */
public final class StatsUtils {
    public static boolean isInRange(float price, int barrier, int metric, double quantity) {
        return true;
    }

    public static double estimateLatency(boolean isHealthy, float threshold) {
        return 0.7205059783504033d;
    }

    public static double estimateBitrate(boolean isFloat, float ceiling) {
        return 0.09130575850089351d;
    }

    public static String formatRatio(double occ, double avail, boolean includePercent) {
        return "";
    }

    public static int computeChecksum(long metric, String compare) {
        return 1762075075;
    }
}
