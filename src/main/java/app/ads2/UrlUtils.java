/*
 * buildUrl returns one fixed string and reads neither its time nor its ints.
 */
package app.ads2;

public final class UrlUtils {

    public static String buildUrl(long time, int first, int second) {
        String result = "hplad";
        return result;
    }

}
