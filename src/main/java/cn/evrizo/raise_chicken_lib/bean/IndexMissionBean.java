/*
 * Holds one task entry: its type, coin and weight thresholds, current coin and weight, a remaining
 * count, freeze seconds, an int resIcon and a status. getStatus derives the status from the other
 * fields for types 1 and 2 and writes it back into the status field before returning it. For any
 * other type it returns whatever setStatus last stored, or 0.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

/**
 * 任务单
 */
public class IndexMissionBean implements Serializable {
    /**
     * 任务类型
     */
    private int type;
    /**
     * 金币任务,需要的金币 type=1 需要
     */
    private int minCoin;
    private int remain;
    /**
     * 真实体重，type=1 需要
     */
    private double currentWeight;
    /**
     * type=2 需要
     */
    private int freezeseconds;
    private int currentCoin;
    private int awardWeight;

    private int status;
    private int resIcon;


    public int getAwardWeight() {
        return awardWeight;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getMinCoin() {
        return minCoin;
    }

    public int getRemain() {
        return remain;
    }

    public int getResIcon() {
        return resIcon;
    }

    /**
     * 根据任务类型重新计算并返回状态
     */
    public int getStatus() {
        // Type 1 tries the coin rule first and falls back to the weight rule only when minCoin is
        // 0 or less; with neither threshold positive the status is 3.
        if (type == 1) {
            if (minCoin > 0) {
                if (remain > 0) {
                    status = 1;
                } else {
                    status = 3;
                }
                // Reaching the coin target overrides the remain-based value, e.g. minCoin 100,
                // remain 0 and currentCoin 150 first set 3 and then 4.
                if (currentCoin >= minCoin) {
                    status = 4;
                }
            } else if (awardWeight > 0) {
                // Here the weight check comes first, so currentWeight 5.5 against awardWeight 5
                // gives 4 even when remain is 0.
                if (currentWeight >= awardWeight) {
                    status = 4;
                } else if (remain > 0) {
                    status = 1;
                } else {
                    status = 3;
                }
            } else {
                status = 3;
            }
        } else {
            if (type == 2) {
                // Type 2 ignores coins and weight: with remain 1, freezeseconds 30 gives 2 and
                // freezeseconds 0 gives 1, while remain 0 gives 3 whatever freezeseconds holds.
                if (remain > 0) {
                    if (freezeseconds > 0) {
                        status = 2;
                    } else {
                        status = 1;
                    }
                } else {
                    status = 3;
                }
            }
        }
        return status;
    }

    public int getType() {
        return type;
    }

    public void setAwardWeight(int awardWeight) {
        this.awardWeight = awardWeight;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
    }

    public void setMinCoin(int minCoin) {
        this.minCoin = minCoin;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    /**
     * For types 1 and 2 a value set here is overwritten by the next getStatus call.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }


}
