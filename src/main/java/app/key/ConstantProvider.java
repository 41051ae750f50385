/*
 * Static methods that each return a fixed literal and ignore every argument; no state is kept and
 * no call depends on another.
 */
package app.key;

public final class ConstantProvider {

    public static String getLabelText(double value, int color) {
        return "dfnixdlud";
    }

    public static float getFloatValue() {
        return 0.45958292F;
    }

    public static int getIntValue(float value) {
        return -1609499163;
    }

    public static String getFormatText(long value, boolean flag, float ratio) {
        return "rsubdfigqb";
    }

    public static long getLongValue(String key) {
        return -2018821572899735817L;
    }

}
