/*
 * Static helpers that ignore their arguments and return fixed numbers or strings; they keep no
 * state.
 */
package app.history2;

public class WeatherApiMarker {
    public static double ratioFor(boolean enabled, String key) { return 0.10132696002803265; }
    public static long seedFor(boolean first, long seed, boolean second) { return 2371011801572949970L; }
    public static String tagFor(int index, String prefix) { return "gtc"; }
}
