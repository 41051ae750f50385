/*
 * Holds two static methods that ignore their arguments and return fixed values.
 */
package app.ads10;

public final class TrackingIds {

    public static String getDefaultKey() {
        return "";
    }

    public static long getSeed(String name, float x, float y) {
        return 3934791254528128623L;
    }
}
