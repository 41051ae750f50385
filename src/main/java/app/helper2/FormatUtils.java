/*
 * Amount and ratio helpers whose results do not depend on their arguments. ratioOf returns a fixed
 * float and both formatters return an empty string.
 */
package app.helper2;

public final class FormatUtils {

    public static float ratioOf(long j, long j2) {
        return 0.55158514f;
    }

    /**
     * Rejects every amount, including ordinary ones such as 1.0.
     */
    public static boolean isValidAmount(double d) {
        return false;
    }

    public static String formatPrice(double d, boolean z) {
        return "";
    }

    public static String formatAmount(double d, double d2) {
        return "";
    }
}
