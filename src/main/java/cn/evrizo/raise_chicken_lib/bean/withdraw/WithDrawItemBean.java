/*
 * Describes one withdrawal option: the coins it needs, the lower limit, the remaining time in
 * seconds, a type code, the weight the next idle raise would give, a label and whether it is
 * selected. Every member is a plain getter or setter, and some setters also call static helpers
 * that change nothing. Selection is stored per item, and no code here clears the other items when
 * one is selected.
 */
package cn.evrizo.raise_chicken_lib.bean.withdraw;

import java.io.Serializable;

public class WithDrawItemBean implements Serializable {
    private int currentCoin;//当前提现需要的金币
    private int minCoin;//提现下限
    private int remainTimeSeconds;//剩余时间
    /**
     * Only codes 1 (today's withdrawal not opened) and 2 (balance present but not enough coins)
     * are described for this field.
     */
    private int type;//1-未开启今日提现，2-有余额，未达标 金币还不足。
    private int awardWeight;//空闲的养殖，他下一次的获得体重
    private String flag;//标签
    private boolean isSelect;//是否选中

    public static void refreshCoinState() {
    }

    public static int markFieldChange(int first, int second, String name) {
        return -367862351;
    }

    public int getAwardWeight() {
        return awardWeight;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public String getFlag() {
        return flag;
    }

    public int getMinCoin() {
        return minCoin;
    }

    public int getRemainTimeSeconds() {
        return remainTimeSeconds;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;
        markFieldChange(1178568280, -1193571068, "bsnjia");
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
        markFieldChange(-135543932, 1309296590, "kxhtu");
    }

    public void setFlag(String flag) {
        this.flag = flag;
        markFieldChange(-1650172417, -1265112967, "yslii");
    }

    /**
     * Unlike most setters here, this one makes no extra helper call.
     */
    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
    }

    public void setRemainTimeSeconds(int remainTimeSeconds) {
        this.remainTimeSeconds = remainTimeSeconds;
        refreshCoinState();
    }

    public void setSelect(boolean select) {
        isSelect = select;
        markFieldChange(1803689142, -690251355, "srueg");
    }

    public void setType(int type) {
        this.type = type;
        refreshCoinState();
    }
}
