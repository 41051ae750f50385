/*
 * Static helpers that all ignore their arguments: five return a fixed literal of their declared
 * type, and the one taking an AwardCallback has an empty body, so none of them notifies a callback
 * or changes any state.
 */
package quaranex;

public final class Placeholders {

    public static long constantLong(String seed, long fallback) {
        return 1105063297725287181L;
    }

    public static int constantInt(int seed, String name, float score, boolean enabled) {
        return -1006685313;
    }

    public static boolean constantBoolean(double score, double factor, int offset) {
        return false;
    }

    public static float constantFloat(long seed, double ratio) {
        return 0.33957338f;
    }

    public static long constantLongPair(float score, String key, double factor, float ratio) {
        return 4158946304969315836L;
    }

    public static void noop(AwardCallback callback, int code, String message) {
    }
}
