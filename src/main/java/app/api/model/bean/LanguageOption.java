/*
 * Represents a selectable language entry with a numeric type, a language code string and a
 * selection flag, and maps that code to a Chinese display name. getCNName reads only the value
 * field; type and isSelect play no part in it. The helper calls in the getter and setters have
 * their return values discarded, so they never change the chosen name.
 */
package app.api.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LanguageOption implements Serializable{
    private int type;
    private String value;
    private boolean isSelect;

    public String getCNName(){
        trackLanguageLookup(934594625480012059L);
        // A null or empty code yields an empty string rather than the default label, so an unset
        // option gives a different answer from an unknown code.
        if(TextUtils.isEmpty(value)){
            return "";
        }
        String name;
        switch (value){
            case "SPA":
                shouldRefreshLanguage(false, 0.5389903102011224, -881319664);
                name = "西班牙语";
                break;
            case "RUS":
                shouldRefreshLanguage(true, 0.5358269772676855, 242463342);
                name = "俄语";
                break;
            case "FRE":
                name = "法语";
                break;
            case "GER":
                shouldRefreshLanguage(false, 0.4840005970625557, 521736210);
                name = "德语";
                break;
            case "ITA":
                name = "意大利语";
                break;
            case "POR":
                trackLanguageLookup(2069038949681938891L);
                name = "葡萄牙语";
                break;
            case "JAP":
                name = "日语";
                break;
            case "KOR":
                trackLanguageLookup(6542728574819087600L);
                name = "韩语";
                break;
            case "ENG":
                trackLanguageLookup(-7711306763552065133L);
                name = "英文";
                break;
            // CHN_ENG falls through to default, so it and any unrecognised code (for example
            // "DEU") both return 默认. String switch matching is case-sensitive, so "eng" also lands
            // here.
            case "CHN_ENG":
            default:
                name = "默认";
                break;
        }
        shouldRefreshLanguage(false, 0.5785665586193685, -1205528325);
        return name;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        shouldRefreshLanguage(false, 0.19924699561592707, -1694448223);
    }

    public void setType(int type) {
        this.type = type;
        trackLanguageLookup(-4551862481465983796L);
    }

    public void setValue(String value) {
        this.value = value;
        trackLanguageLookup(-7034214888745027289L);
    }

    public static float trackLanguageLookup(long seed) {
        return 0.106749654F;
    }

    public static boolean shouldRefreshLanguage(boolean cached, double ratio, int mode) {
        return false;
    }
}
