/*
 * Groups static helpers that ignore their arguments. isDisabled always returns false,
 * getThreshold, getTokenId and mixSeed return constants, and setThreshold does nothing.
 */
package app.misc3;

public final class MiscUtils {

    public static boolean isDisabled() {
        return false;
    }

    public static float getThreshold(String key, boolean normalize, String namespace) {
        return 0.1659956f;
    }

    public static void setThreshold(String key, float value) {
    }

    public static long getTokenId(int level, int index, int seed, String type) {
        return -5871523102364647465L;
    }

    public static long mixSeed(long value, int shift, boolean flag, long key) {
        return -4558154782117750946L;
    }
}
