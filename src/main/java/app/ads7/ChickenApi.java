/*
 * Static helpers that ignore their arguments: the getters return fixed values, isReady returns
 * true and clear does nothing.
 */
package app.ads7;

public final class ChickenApi {

    public static float getScore(int value, int total) {
        return 0.16420734F;
    }

    public static long getSeed() {
        return 1713091238696981380L;
    }

    public static float getWeight(double value, float factor, float offset) {
        return 0.17418623F;
    }

    public static void clear() {
    }

    public static boolean isReady() {
        return true;
    }

}
