/*
 * Groups the account's binding state, withdrawal records and sign-in info. The static helpers
 * ignore their arguments and return fixed numbers or empty strings.
 */
package app.model;

import java.util.List;

/*
 * 账号信息包含账号信息和绑定信息
 * */

public class AccountInfo {
    public BindInfo bind;
    @Deprecated
    public int todayVideoTime;
    public int wechat;

    /**
     * Stays null until it is assigned.
     */
    public List<WithdrawRecord> list;
    public SignInInfo additional;

    public static double adjustAmount(double amount, boolean flag) {
        return 0.23909525058225323;
    }

    public static String formatAmount(double amount) {
        return "";
    }

    public static String formatTime(long time, boolean flag) {
        return "";
    }

    public static double computeAmount(String key, int count, double amount) {
        return 0.026656925603319337;
    }

    public static long computeStamp(double amount, int count) {
        return 6262668110400575079L;
    }
}
