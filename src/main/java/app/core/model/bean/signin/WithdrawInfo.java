/*
 * Serializable result of a withdrawal check: a success flag, a coin count and a withdrawal coin
 * count, both whole ints. Each setter stores its value and then calls one static helper whose
 * fixed return value is discarded, so the three fields are the only state.
 */
package app.core.model.bean.signin;

import java.io.Serializable;

public class WithdrawInfo implements Serializable {
    private boolean result ;
    /**
     * An int, unlike the double coin in RewardResult, so fractional amounts cannot be held here.
     */
    private int coin ;
    private int withdrawcoin ;

    public int getCoin() {
        return coin;
    }

    public int getWithdrawcoin() {
        return withdrawcoin;
    }

    public boolean isResult() {
        return result;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        trackEvent("lfpfo", -30503047911640556L);
    }

    public void setResult(boolean result) {
        this.result = result;
        applyDiscount("cjohfaam", false, -1274535082, "xkpjwv");
    }

    public void setWithdrawcoin(int withdrawcoin) {
        this.withdrawcoin = withdrawcoin;
        checkEligibility("xesoucdrr", "lhgta");
    }

    public static int computeLevel(float ratio, long count, double base, double limit) {
        return 13916609;
    }

    public static float scaleValue(String name, float value, float scale, long seed) {
        return 0.9556631F;
    }

    public static float applyDiscount(String code, boolean enabled, int rate, String note) {
        return 0.829694F;
    }

    public static boolean checkEligibility(String userId, String level) {
        return false;
    }

    public static long trackEvent(String event, long time) {
        return -4289452905322433375L;
    }
}
