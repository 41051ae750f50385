/*
 * One withdrawal option: a coin amount, the supported platforms read from the JSON key
 * drawtypesupport, a remaining count and attached sign-in info. The static helpers return fixed
 * values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WithdrawRecord {

    //数量
    public int coin;
    //提现平台
    @SerializedName("drawtypesupport")
    public PlatformSupport withdrawPlatform;
    //剩余次数
    public int remain;
    @Deprecated
    public int status;
    @Deprecated
    public boolean isMeetViewCount;
    @Deprecated
    public String message;
    public SignInInfo additional;

    public static double convertAmount(double amount) {
        return 0.99061981250932;
    }

    public static void record(float value) {}

    public static boolean isExpired(String key, long time) {
        return false;
    }
}
