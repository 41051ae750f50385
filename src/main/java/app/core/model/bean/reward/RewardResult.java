/*
 * Serializable holder for a reward outcome: a coin amount kept as a double and a success flag,
 * each with a plain getter and setter, while the static helpers read no field and return fixed
 * values.
 */
package app.core.model.bean.reward;

import java.io.Serializable;

public class RewardResult implements Serializable {
    private double coin ;
    private boolean result ;

    public double getCoin() {
        return coin;
    }

    public boolean isResult() {
        return result;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static String resolveTag(String key, String value, long time) {
        return "whbtennbwg";
    }

    public static void reset() {
    }

    public static double parseRate(String text) {
        return 0.13177033590005327D;
    }
}
