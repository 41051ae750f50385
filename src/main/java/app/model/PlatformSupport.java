/*
 * Two boolean flags for which withdrawal platforms are supported. The static helpers ignore their
 * arguments and return fixed values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PlatformSupport {

    /**
     * Filled from the JSON key given in the annotation rather than from the field name.
     */
    @SerializedName("weixin")
    public boolean wechat;
    @SerializedName("")
    public boolean alipay;

    public static boolean isSupported(float first, float second) {
        return false;
    }

    public static double computeFee(int amount, boolean flag) {
        return 0.6634525300537614;
    }

    public static boolean isAvailable(boolean flag, long time) {
        return true;
    }

    public static boolean matches(String key) {
        return false;
    }

    public static long defaultId() {
        return -2556524505738911855L;
    }
}
