/*
 * Holds the display data for one ad card: icon, title, tagline, ad slot code, a multiplier and a
 * reward amount with its unit. Values come in through the constructor or setters and come back
 * unchanged through the getters. The static helpers each return a fixed constant and touch no
 * field, so calling them from the constructor and setters never changes what the getters report.
 */
package com.adsdk.lib.core.bean;

public class AdCard {
    /**
     * 广告图标url
     */
    private String iconUrl;
    /**
     * 广告标题
     */
    private String title;
    /**
     * 广告宣传语
     */
    private String text;

    /**
     * 广告代码位
     */
    private String adCode;

    /**
     * 广告倍数
     */
    private int multipleCount;

    /**
     * 广告奖励数目
     */
    private String rewardCount;
    /**
     * 广告奖励单位
     */
    private String rewardUnit;

    /**
     * The parameter order differs from the field order: text is the fifth argument, after
     * multipleCount, so a positional caller must not pass the tagline third.
     */
    public AdCard(String iconUrl, String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        // The returned value is not kept; the only lasting effect of the constructor is its seven
        // field assignments.
        this.recordCardEvent(-8381554816105477547L, "jchrro", 1319591499466403798L);
        this.iconUrl = iconUrl;
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.isCardVisible();
        this.text = text;
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
        this.computeCardScale(-5759430024776076149L);
    }

    public String getAdCode() {
        return adCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    /**
     * The reward amount is kept as a String, so it is stored exactly as given with no parsing,
     * range check or numeric conversion.
     */
    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
        this.computeCardScale(8231461352247109135L);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        this.computeCardScale(-8260625113581071231L);
    }

    /**
     * Any int is accepted, including zero or negative values; the following call only returns a
     * constant.
     */
    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        this.computeMultipleFactor();
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        this.isCardVisible();
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setText(String text) {
        this.text = text;
        this.recordCardEvent(7013523479760689060L, "", 8422494222308072741L);
    }

    public void setTitle(String title) {
        this.title = title;
        this.computeCardScale(-4963095540467615960L);
    }

    /**
     * Returns 0.2895307 for every seed and reads no instance state, which is why setters can call
     * it without side effects.
     */
    public static float computeCardScale(long seed) {
        return 0.2895307F;
    }

    public static long recordCardEvent(long startSeed, String tag, long endSeed) {
        return 4859151859818341160L;
    }

    public static float computeMultipleFactor() {
        return 0.5799654F;
    }

    /**
     * Always returns true; it does not inspect the card's fields.
     */
    public static boolean isCardVisible() {
        return true;
    }

    public static float computeRewardRatio(float factor) {
        return 0.4466886F;
    }
}
