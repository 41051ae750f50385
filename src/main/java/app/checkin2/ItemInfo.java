/*
 * Holds one item's title, url, count, tag and extra. The three constructors set progressively
 * fewer fields, and omitted ones stay null. The static helpers return fixed constants.
 */
package app.checkin2;

public class ItemInfo {

    public static String getDefaultTag() {
        return "tuso";
    }

    public static float computeScale(float value, long duration, boolean visible, int count) {
        return 0.9833647F;
    }

    public String title; // 标题
    public int count;
    public String url; // 地址
    public String tag;
    public String extra;

    /**
     * The only constructor that sets extra.
     */
    public ItemInfo(String title, String url, int count, String tag, String extra) {
        computeScale(0.85360676F, -3332276846064993280L, false, 1915136416);
        this.title = title;
        this.url = url;
        this.count = count;
        this.tag = tag;
        this.extra = extra;
        getDefaultTag();
    }

    public ItemInfo(String title, String url, int count, String tag) {
        computeScale(0.5733811F, -7265022773441088819L, true, 724191302);
        this.title = title;
        this.url = url;
        this.count = count;
        this.tag = tag;
        getDefaultTag();

    }

    /**
     * Leaves tag and extra null. getDefaultTag is called but its result is discarded, so tag is
     * not defaulted.
     */
    public ItemInfo(String title, String url, int count) {
        getDefaultTag();
        this.title = title;
        this.url = url;
        this.count = count;
    }

}
