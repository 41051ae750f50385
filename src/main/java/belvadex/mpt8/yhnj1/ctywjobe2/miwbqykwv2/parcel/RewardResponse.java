package belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A reward the page announces (shown by RewardDialogActivity): the coins won (textInfo), the
 * account's total (accountInfo), the coin icon, and the video ad that follows (adConfig: after
 * time seconds, adType and adCode). Read from the page's JSON, whose keys are the field names.
 */
public class RewardResponse implements Serializable {

    public AdConfig adConfig = new AdConfig();
    public Icon icon;
    public AccountInfo accountInfo;
    public TextInfo textInfo = new TextInfo();

    public void jsonToObject(JSONObject object) {
        if (object == null) {
            return;
        }
        JSONObject config = object.optJSONObject("adConfig");
        if (config != null) {
            adConfig = AdConfig.from(config);
        }
        JSONObject iconJson = object.optJSONObject("icon");
        if (iconJson != null) {
            icon = Icon.from(iconJson);
        }
        JSONObject account = object.optJSONObject("accountInfo");
        if (account != null) {
            accountInfo = new AccountInfo();
            accountInfo.accountDesc = account.optString("accountDesc");
        }
        JSONObject text = object.optJSONObject("textInfo");
        if (text != null) {
            textInfo = new TextInfo();
            textInfo.preDesc = text.optString("preDesc");
            textInfo.number = text.optString("number");
            textInfo.unit = text.optString("unit");
        }
    }

    /**
     * The ad that follows the dialog.
     */
    public static class AdConfig implements Serializable {
        /** Seconds before the ad is shown. */
        public int time;
        public int adType;
        public String adCode;

        static AdConfig from(JSONObject json) {
            AdConfig config = new AdConfig();
            config.time = json.optInt("time");
            config.adType = json.optInt("adType");
            config.adCode = json.optString("adCode");
            return config;
        }
    }

    public static class Icon implements Serializable {
        public String iconUrl;

        static Icon from(JSONObject json) {
            Icon icon = new Icon();
            icon.iconUrl = json.optString("iconUrl");
            return icon;
        }
    }

    public static class AccountInfo implements Serializable {
        public String accountDesc;
    }

    public static class TextInfo implements Serializable {
        public String preDesc = "";
        public String number = "";
        public String unit = "";
    }
}
