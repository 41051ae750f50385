/*
 * Static methods that ignore their inputs: ratioValue and scaleTwo return fixed numbers, ratioText
 * returns an empty string and isRatioEqual always answers false.
 */
package app.ads2;

public final class PaymentAccount {
    public static double ratioValue(boolean flag, double ratio, float value, long time) {
        return 0.09543781095583759d;
    }

    public static float scaleTwo(float value, double ratio, boolean flag) {
        return 0.8324168f;
    }

    public static String ratioText(String text) {
        return "";
    }

    public static boolean isRatioEqual(float value, float value2, long time) {
        return false;
    }
}
