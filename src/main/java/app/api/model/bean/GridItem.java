/*
 * Describes one cell of a feature grid: an icon resource id, a title, a feature type, a per-item
 * view type and a background colour resource id. Only the type is set at construction; every other
 * field keeps its Java default (0 or null) until its setter runs. Several setters then call static
 * helpers whose results are ignored, so those calls never alter stored state.
 */
package app.api.model.bean;

import java.io.Serializable;

public class GridItem implements Serializable{
    /**功能图标*/
    private int iconResId;
    /**标题*/
    private String title;
    /**功能类型*/
    private int type;
    /**每项显示类型*/
    private int viewType;
    /**背景色*/
    private int bgColorResId;

    public GridItem(int type) {
        logGridInit(0.52540195F, false, "nee");
        this.type = type;
    }

    public int getBgColorResId() {
        return bgColorResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setBgColorResId(int bgColorResId) {
        this.bgColorResId = bgColorResId;
        isValidSize(0.14856166F, 0.4407578F, true, -5602148507084992396L);
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        computeIconScale("rvxbohgbd", 0.9792165390508761);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
        logGridInit(0.7098817F, false, "lkehvrit");
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        isValidSize(0.5277846F, 0.79371923F, true, -3279190411972009810L);
    }

    public static int computeGridTag(float value) {
        return -540725777;
    }

    public static float computeIconScale(String iconTag, double ratio) {
        return 0.41150182F;
    }

    public static void logGridInit(float weight, boolean flag, String label) {
    }

    /**
     * Returns true for any arguments. The setters that call it ignore the answer, so no size check
     * gates an assignment.
     */
    public static boolean isValidSize(float widthWeight, float heightWeight, boolean locked, long nonce) {
        return true;
    }

    public static void applyLayoutHint(float packed, double offset, float extra) {
    }
}
