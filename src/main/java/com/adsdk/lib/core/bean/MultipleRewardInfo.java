/*
 * Plain holder for a multiplied-reward offer: title, ad code, multiplier count, text, reward count
 * and unit. All six are set together in the constructor and each can be replaced later through its
 * setter.
 */
package com.adsdk.lib.core.bean;

public class MultipleRewardInfo {
    private String title;
    private String adCode;
    private int multipleCount;
    private String text;
    /**
     * Kept as a String, unlike the int multipleCount, so callers must parse it before any
     * arithmetic with the multiplier.
     */
    private String rewardCount;
    private String rewardUnit;

    /**
     * Four of the six parameters are Strings, so swapping title, adCode, text, rewardCount or
     * rewardUnit still compiles. Keep the argument order as declared.
     */
    public MultipleRewardInfo(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
