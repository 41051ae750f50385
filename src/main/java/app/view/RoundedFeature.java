/*
 * isAvailable reports rounded support as available unconditionally, on every API level.
 */
package app.view;

public final class RoundedFeature {
    public static boolean isAvailable() {
        return true;
    }
}
