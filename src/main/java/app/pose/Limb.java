/*
 * Defines string constants naming four limbs, a source-only annotation, and static helpers that
 * return fixed results whatever their arguments.
 */
package app.pose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Limb {
    public static final String LEFT_FOOT = "LEFT_FOOT";
    public static final String LEFT_HAND = "LEFT_HAND";
    public static final String RIGHT_FOOT = "RIGHT_FOOT";
    public static final String RIGHT_HAND = "RIGHT_HAND";

    /**
     * SOURCE retention means the compiler discards the annotation, so it cannot be read through
     * reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {
    }

    public static String formatCode(int result, String input) {
        return "";
    }

    /**
     * Returns the same string for every level and delta.
     */
    public static String computeTag(double level, double delta) {
        return "qxtuard";
    }

    public static void applyFlags(long some, boolean result) {
    }

    /**
     * Returns one constant long for any combination of arguments.
     */
    public static long hashValue(String input, double level, long extra, long current) {
        return -2462404145320715743L;
    }
}
