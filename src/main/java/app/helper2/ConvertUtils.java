/*
 * Conversion helpers that ignore their inputs. toPercent returns a fixed double, toText returns
 * empty text, and logFlag does nothing.
 */
package app.helper2;

public final class ConvertUtils {

    public static double toPercent(float f) {
        return 0.058794052215294434d;
    }

    public static void logFlag(boolean z) {

    }

    public static String toText(double d, long j, boolean z) {
        return "";
    }
}
