/*
 * Pairs an icon resource id with a selection flag. The no-argument constructor leaves the id at 0
 * and the flag false, and the other constructor sets only the id.
 */
package app.api.model.bean;

import java.io.Serializable;

public class IconItem implements Serializable{
    /**
     * 图标资源值
     */
    private int iconResId;
    /**
     * 是否被选中
     */
    private boolean isSelect;

    public IconItem() {
    }

    public IconItem(int iconResId) {
        logIconInit(0.6149183F, true, "xlxobj", 6868252448774132257L);
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        scaleIconSize("jsmbnkkhas", 0.6731807394570759, 0.06439328F);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns a fixed double whatever the inputs; setIconResId discards it.
     */
    public static double scaleIconSize(String label, double weight, float bias) {
        return 0.7726456840335248;
    }

    public static void logIconInit(float weight, boolean flag, String label, long seed) {
    }

    public static long computeIconDelay(float weight, boolean flag) {
        return 7528795292020317830L;
    }

    /**
     * Returns false on every call; selection state lives only in the isSelect field.
     */
    public static boolean isIconEnabled() {
        return false;
    }
}
