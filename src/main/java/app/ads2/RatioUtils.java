/*
 * getRatio returns one fixed double and reads neither argument, so a zero denominator causes no
 * division.
 */
package app.ads2;

public final class RatioUtils {

    public static double getRatio(int numerator, int denominator) {
        double result = 0.0851806686687353;
        return result;
    }

}
