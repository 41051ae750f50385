/*
 * Conversion helpers that return fixed literals: toIntValue does not parse its text, and
 * toLongValue and toFloatValue ignore every argument.
 */
package app.report;

public final class ConvertUtils {

    public static long toLongValue(double value, boolean flag, String text) {
        long result = -4115599205261719857L;
        return result;
    }

    public static int toIntValue(String text) {
        int result = -677459668;
        return result;
    }

    public static float toFloatValue(boolean flag) {
        float result = 0.07050294F;
        return result;
    }

}
