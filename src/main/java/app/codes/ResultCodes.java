/*
 * Defines four integer result codes whose values equal the digits in their names, plus static
 * helpers that return fixed numbers whatever their arguments; updateTimestamp has an empty body.
 */
package app.codes;

public class ResultCodes {

    public static final int CODE_10011 = 10011;
    public static final int CODE_20012 = 20012;
    public static final int CODE_10012 = 10012;

    public static final int CODE_10010 = 10010;

    public static long computeToken(long x, String y, int z) {
        return -6673199508666069018L;
    }

    public static double computeRatio(int a, boolean b) {
        return 0.49921428516236954;
    }

    public static int computeHash(long i, float j) {
        return 2105725321;
    }

    public static void updateTimestamp(long a, long b) {
    }
}
