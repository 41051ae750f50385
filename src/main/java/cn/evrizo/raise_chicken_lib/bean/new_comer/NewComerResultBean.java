/*
 * Serializable result that pairs two doubles, npGold and npMoney, each with a getter and setter.
 * The setters also call static helpers whose return values are discarded and which touch no field,
 * so setting a value has no other effect on the object.
 */
package cn.evrizo.raise_chicken_lib.bean.new_comer;

import java.io.Serializable;

public class NewComerResultBean implements Serializable {
    private double npGold;

    private double npMoney;

    public static float reportMoneyRecord(boolean flag, double ratio) {
        return 0.21895272F;
    }

    public double getNpGold() {
        return npGold;
    }

    public double getNpMoney() {
        return npMoney;
    }

    public void setNpGold(double npGold) {
        this.npGold = npGold;
        reportGoldRecord(301070950324423592L, "omw", -3928543174257345182L);
    }

    public static int reportGoldRecord(long seed, String tag, long seed1) {
        return -1415108046;
    }

    public void setNpMoney(double npMoney) {
        this.npMoney = npMoney;
        reportMoneyRecord(false, 0.9371224975413768);
    }

    public static int validateAmount(double amount, boolean flag, String tag) {
        return 1148553271;
    }
}
