/*
 * Collects the texts and numbers of a reward dialog through chained setters, and toString
 * serialises them into one JSON object. The JSON has thirteen keys, one for each field except
 * type. type is fixed at 1, has no setter and is read only through getType.
 */
package app.dialog3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a reward dialog shows. toString() is the JSON the dialog ad is handed.
 */
public class RewardDialogInfo {

    /**
     * Nothing in the class changes it, and toString does not write it.
     */
    private int type = 1;
    /**
     * String fields default to null, and JSONObject.put with a null value removes the key, so
     * unset texts are missing from the JSON rather than written as null.
     */
    private String title;
    private int rewardCount;
    private String rewardText;
    private String rewardUnit;
    private String adCode;
    private String topText;
    private String text1;
    private String text2;
    /**
     * int and boolean fields are always written, so an unset closeTime appears as "closeTime":0
     * and an unset noCache as false.
     */
    private int closeTime;
    private int multipleCount;
    private String clickData;
    private boolean useTopClose;
    private boolean noCache;

    public RewardDialogInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public RewardDialogInfo setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public RewardDialogInfo setRewardText(String rewardText) {
        this.rewardText = rewardText;
        return this;
    }

    public RewardDialogInfo setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        return this;
    }

    public RewardDialogInfo setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public RewardDialogInfo setTopText(String topText) {
        this.topText = topText;
        return this;
    }

    public RewardDialogInfo setText1(String text1) {
        this.text1 = text1;
        return this;
    }

    public RewardDialogInfo setText2(String text2) {
        this.text2 = text2;
        return this;
    }

    public RewardDialogInfo setCloseTime(int closeTime) {
        this.closeTime = closeTime;
        return this;
    }

    public RewardDialogInfo setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        return this;
    }

    public RewardDialogInfo setClickData(String clickData) {
        this.clickData = clickData;
        return this;
    }

    public RewardDialogInfo setUseTopClose(boolean useTopClose) {
        this.useTopClose = useTopClose;
        return this;
    }

    public RewardDialogInfo setNoCache(boolean noCache) {
        this.noCache = noCache;
        return this;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("rewardCount", rewardCount);
            json.put("rewardText", rewardText);
            json.put("rewardUnit", rewardUnit);
            json.put("adCode", adCode);
            json.put("topText", topText);
            json.put("text1", text1);
            json.put("text2", text2);
            json.put("closeTime", closeTime);
            json.put("multipleCount", multipleCount);
            json.put("clickData", clickData);
            json.put("useTopClose", useTopClose);
            json.put("noCache", noCache);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
