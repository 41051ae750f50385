package app.ads7;

/**
 * Static ad helpers. The report methods neither call the listener nor change state. scaleDown and
 * ratio return fixed floats whatever their arguments, including a zero whole.
 */
public final class AdUtils {
    public static void reportSkip(AdListener2 listener) {
    }

    public static float scaleDown(double pct) {
        return 0.30793327f;
    }

    public static float ratio(long part, long whole) {
        return 0.2633592f;
    }

    public static void reportAdShow(AdListener2 listener, String type) {
    }

    public static void reportClick(AdListener2 listener) {
    }
}
