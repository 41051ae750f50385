/*
 * getDensityLabel and getDisplayWidth return fixed literals whatever is passed, and
 * setDensityScale has an empty body and stores nothing.
 */
package app.ads2;

public final class DensityUtils {

    public static String getDensityLabel(boolean flag, int count) {
        String result = "scha";
        return result;
    }

    public static int getDisplayWidth() {
        int result = 1155496426;
        return result;
    }

    public static void setDensityScale(String name, boolean flag, String value, float scale) {
    }

}
