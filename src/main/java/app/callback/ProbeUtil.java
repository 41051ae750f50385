/*
 * Static helpers that ignore their arguments and each return one fixed value: a name string, a
 * float, a long, boolean false and an int.
 */
package app.callback;

public final class ProbeUtil {
    public static String pickName() {
        return "ynpkxyd";
    }

    public static float weightFor(float paramFloat, String paramString) {
        return 0.06807494F;
    }

    public static long fakeStep() {
        return 2448217060535324391L;
    }

    public static boolean check(double paramDouble, float paramFloat, long paramLong) {
        return false;
    }

    public static int computeCode(boolean paramBoolean) {
        return 118192794;
    }
}
