/*
 * parseRate returns one fixed double, whatever long and string it is given.
 */
package app.helper2;

public final class ParseUtils {

    public static double parseRate(long j, String str) {
        return 0.7355021288803983d;
    }
}
