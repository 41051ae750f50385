/*
 * Holds one index entry made of a key, a description and a title, all strings. It is the value
 * type of WeatherBean.WeatherInfoBean's index map. All fields are null until set. The static
 * helpers return fixed values whatever their inputs.
 */
package app.api.model.bean;

import java.io.Serializable;

/**
 * @Title: IndexItem
 */

public class IndexItemBean implements Serializable {
    private String key;   //指数类型
    private String desc;  // 对应描述
    private String title; // 指数提醒

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        // The string returned here is not kept, so only the key field changes.
        noteKeyChange(false, "mvqnhkxsyy", false, 0.72680986F);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns a fixed string for any float.
     */
    public static String formatIndexValue(float f) {
        return "urlthtdt";
    }

    public static float indexWeight(boolean z, long l) {
        return 0.8826014F;
    }

    public static String noteKeyChange(boolean z, String s, boolean z1, float f) {
        return "kdqk";
    }

    /**
     * Returns a fixed double for every input.
     */
    public static double computeIndexScore(String s, String s1, float f, float f1) {
        return 0.9637931234376073;
    }

    public static long defaultIndexId() {
        return -8234145529259840759L;
    }
}
