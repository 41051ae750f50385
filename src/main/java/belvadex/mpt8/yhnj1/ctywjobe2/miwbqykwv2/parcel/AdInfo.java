package belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A video ad the page announces (shown by VideoDialogActivity): its texts, icon and the ad that
 * follows (adConfig). Read from the page's JSON, whose keys are the field names.
 */
public class AdInfo implements Serializable {

    public String text1;
    public String text2;
    public RewardResponse.Icon icon;
    public RewardResponse.AdConfig adConfig = new RewardResponse.AdConfig();

    public void jsonToObject(JSONObject object) {
        if (object == null) {
            return;
        }
        text1 = object.optString("text1");
        text2 = object.optString("text2");
        JSONObject iconJson = object.optJSONObject("icon");
        if (iconJson != null) {
            icon = RewardResponse.Icon.from(iconJson);
        }
        JSONObject config = object.optJSONObject("adConfig");
        if (config != null) {
            adConfig = RewardResponse.AdConfig.from(config);
        }
    }
}
