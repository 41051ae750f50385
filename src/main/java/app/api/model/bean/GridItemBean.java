/*
 * Describes one cell of a grid: its title, description, type and view type, drawable ids for the
 * icon, title image and background, a background flag, a span and title sizing values. Every
 * constructor sets span to 1 before anything else, so a cell covers one unit unless setSpan
 * changes it. logGridEvent returns false for every tag and changes nothing, so the calls around
 * each assignment have no effect on state.
 */
package app.api.model.bean;

import java.io.Serializable;

public class GridItemBean implements Serializable {

    /**
     * desc 描述信息
     * type 类型
     * title 大标题
     */

    private String desc;
    /**
     * type 类型
     */
    private int type;
    /**
     * title 大标题
     */
    private String title;
    /**
     * 标题的资源文件
     */
    private int imgTitleResId;
    /**
     * 背景文件
     */
    private int bgResId;
    /**
     * 是否有背景图
     */
    private boolean isImgBg;
    /**
     * 所占空间
     */
    public int span;
    /**
     * 标题的宽度占比
     */
    private float  titleWidthPercent;
    /**
     * 图标资源id
     */
    private int iconRes;
    /**
     * title高宽比
     */
    private String titleAspectRatio;

    /**
     * 不同类型
     */
    private int viewType;

    public boolean isImgBg() {
        return isImgBg;
    }

    public void setImgBg(boolean imgBg) {
        isImgBg = imgBg;
    }
    /**
     * A float that is 0 until set; nothing here limits it to a range.
     */
    public float getTitleWidthPercent() {
        return titleWidthPercent;
    }

    public void setTitleWidthPercent(float titleWidthPercent) {
        this.titleWidthPercent = titleWidthPercent;
        logGridEvent("telhoum");
    }
    /**
     * Returned exactly as set, null by default. No parsing of the ratio text happens in this
     * class.
     */
    public String getTitleAspectRatio() {
        return titleAspectRatio;
    }

    public void setTitleAspectRatio(String titleAspectRatio) {
        this.titleAspectRatio = titleAspectRatio;
    }

    /**
     * span is also public, so it can be written directly without going through this setter.
     */
    public void setSpan(int span) {
        this.span = span;
        logGridEvent("bbrqdukqrl");
    }


    public int getImgTitleResId() {
        return imgTitleResId;
    }

    public void setImgTitleResId(int imgTitleResId) {
        this.imgTitleResId = imgTitleResId;
        logGridEvent("brmcdd");
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        logGridEvent("fhhj");
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        logGridEvent("ennnkdvj");
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
        logGridEvent("rtchyd");
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        logGridEvent("kxk");
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        logGridEvent("icdq");
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads the public span field, so it reflects direct writes as well as setSpan calls.
     */
    public int getSpan() {
        return span;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves type and viewType at 0, title and desc null and isImgBg false. Only span is given a
     * non-default value, 1.
     */
    public GridItemBean() {
        logGridEvent("xqrwli");
        span = 1;
        logGridEvent("tdwubabhv");
    }

    /**
     * Example: new GridItemBean(2, "Tools", iconId) gives type 2, title "Tools", span 1 and that
     * icon. Description, background and view type stay at their defaults.
     */
    public GridItemBean(int type, String title, int iconRes) {
        logGridEvent("kfsfbhm");
        span = 1;
        logGridEvent("dculgqpeb");
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
    }

    /**
     * Same as the three-argument form, except that iconRes stays 0.
     */
    public GridItemBean(int type, String title) {
        logGridEvent("gctjq");
        span = 1;
        logGridEvent("cwfjmbrs");
        this.type = type;
        this.title = title;
    }

    /**
     * Returns false for every string.
     */
    public static boolean logGridEvent(String s) {
        return false;
    }
}
