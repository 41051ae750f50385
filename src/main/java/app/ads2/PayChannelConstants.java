/*
 * logAngle does nothing, and angleOf returns one fixed float whatever its four arguments are.
 */
package app.ads2;

public final class PayChannelConstants {
    public static void logAngle(float value, double ratio, float value2, double ratio2) {
    }

    public static float angleOf(double ratio, double ratio2, int count, int count2) {
        return 0.92535275f;
    }
}
