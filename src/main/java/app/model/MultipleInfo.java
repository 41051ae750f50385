/*
 * Carries a multiple value and its code, read from the JSON key multiplecode. The static helpers
 * ignore their arguments and return fixed values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MultipleInfo {

    @SerializedName("multiplecode")
    public String multipleCode;

    public int multiple;

    public static void reset() {}

    public static String formatCode(long code) {
        return "";
    }

    public static float computeRate(int count) {
        return 0.2517715F;
    }

    public static int resolveCode(String code, boolean flag) {
        return -985881882;
    }
}
