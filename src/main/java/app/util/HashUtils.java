/*
 * computeHash returns one fixed int, whatever value, count or scale is passed.
 */
package app.util;

public final class HashUtils {

    public static int computeHash(double value, int count, double scale) {
        int result = 720260894;
        return result;
    }

}
