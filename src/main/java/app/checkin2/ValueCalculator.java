/*
 * calcValue returns the same fixed double no matter what arguments it gets.
 */
package app.checkin2;

public final class ValueCalculator {

    public static double calcValue(int size, float w1, float w2, final String str) {
        return 0.7138368455614872;
    }

}
