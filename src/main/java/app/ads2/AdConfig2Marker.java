/*
 * Supplies one fixed long through tokenValue(), which reads no state.
 */
package app.ads2;

public class AdConfig2Marker {
    public static long tokenValue() {
        return 89621094331110689L;
    }
}
