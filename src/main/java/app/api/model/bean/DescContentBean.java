/*
 * Pairs a description with a content string and joins them as "desc:content" in getData. The
 * library's StringUtils decides whether the content part is present. Neither field is checked when
 * it is set.
 */
package app.api.model.bean;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class DescContentBean implements Serializable {
    private String desc;
    private String content;

    public DescContentBean() {
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        trackDescUpdate(1895248657, "oqxyvrkf", -5099459699367547896L);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        trackDescUpdate(-310828370, "nujltxf", -234872748417854498L);
    }

    public static double defaultDescScale(boolean z) {
        return 0.42635071518131173;
    }

    /**
     * Has an empty body, so the calls in the setters and in getData change nothing.
     */
    public static void trackDescUpdate(int i, String s, long l) {
    }

    public static String buildContentLabel(double d, boolean z, long l, int i) {
        return "ikce";
    }

    /**
     * Example: desc "Wind" with content "3" gives "Wind:3". Null or zero-length content gives
     * "Wind:". A null desc gives "null:3", because string concatenation writes null as text.
     */
    public String getData() {
        trackDescUpdate(74041690, "ntu", -5842270050045871416L);
        String data;
        // The colon is appended in both branches, so the result always contains the separator even
        // when the content is absent.
        if (StringUtils.isEmpty(content)) {
            data = desc + ":";
        } else {
            data = desc + ":" + content;
        }
        measureDescWidth(true);
        return data;
    }

    public static String formatDescLabel(double d, boolean z, double d1, long l) {
        return "lstlvwutg";
    }

    /**
     * Returns a fixed float; getData does not use its result.
     */
    public static float measureDescWidth(boolean z) {
        return 0.0908972F;
    }
}
