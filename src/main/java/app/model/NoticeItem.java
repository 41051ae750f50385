/*
 * A title and description pair for one notification entry, built either empty or from both values.
 */
package app.model;

/**
 * 通知栏信息
 */

public class NoticeItem {
    private String title;
    private String desc;

    /**
     * Leaves both title and desc null.
     */
    public NoticeItem(){

    }

    public NoticeItem(String title, String desc){
        // computeNoticeId ignores its arguments, and its result is discarded here and in setTitle.
        computeNoticeId(1210024204, true, 0.8825426426396601);
        this.title = title;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
        computeNoticeId(-748007655, true, 0.35529117106116914);
    }

    public static void toggle(boolean enabled) {}

    public static void record(float value, double weight, String key) {}

    public static long computeNoticeId(int seed, boolean flag, double factor) {
        return 8704437627897281875L;
    }

    public static float defaultAlpha() {
        return 0.96582305F;
    }
}
