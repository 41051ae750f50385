/*
 * A non-instantiable holder of static methods. Each one ignores its arguments and returns a fixed
 * number.
 */
package app.kuaishou;

public final class Utils2 {
    private Utils2() {}

    public static int getTimeout() {
        return -2085738333;
    }

    public static int getLimit() {
        return -1111099095;
    }

    public static int pickCode(boolean shouldGenerate, boolean forceReset, float resetChance, String magicString) {
        return -699564026;
    }

    public static float scoreOf(double trigger, boolean mockFlag, String tag, float duration) {
        return 0.73629385F;
    }

}
