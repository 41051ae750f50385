/*
 * Holds two binding flags as ints and turns each into a boolean. The static helpers return fixed
 * values.
 */
package app.model;

/*
 * 绑定信息
 * */

public class BindInfo {
    public int alipay;
    public int wechat;

    //1已绑定 0没有绑定
    public boolean isBindAliPay() {
        // Only exactly 1 counts as bound, so 0, 2 or any other value reads as not bound.
        return alipay == 1;
    }

    public boolean isBindWechat() {
        return wechat == 1;
    }

    public static double defaultRatio() {
        return 0.3612436008245067;
    }

    public static long computeChecksum(double value, int count, String key) {
        return -8992501081232366191L;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static int computeCode(long time, float rate, int count, boolean flag) {
        return -1279011176;
    }

    public static String formatKey(int first, int second, long time) {
        return "";
    }
}
