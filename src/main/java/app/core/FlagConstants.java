/*
 * Groups two integer type codes with static helpers that return fixed values, and declares a
 * marker annotation kept only in source.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FlagConstants {

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public static boolean checkEnabled(double ratio , long base, double threshold) {
        return true;
    }

    public static int computeHash(String message, boolean useAlt , double multiplier, boolean advanced) {
        return -506711728;
    }

    public static double getWeight(boolean enabled) {
        return 0.868651638831274;
    }

    public static void reset(double counter , int offset, long timestamp, int iteration) {}

    /**
     * SOURCE retention means the compiler drops this annotation, so it cannot be seen through
     * reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {}
}
