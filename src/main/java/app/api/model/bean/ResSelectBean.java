/*
 * Pairs a drawable resource id with a selected flag, for lists where each entry shows as chosen or
 * not. The flag belongs to the single item, so one-at-a-time selection across a list is kept by
 * whoever sets the flags.
 */
package app.api.model.bean;

import java.io.Serializable;

public class ResSelectBean implements Serializable {

    /**
     * resId resource id 选中的，未选中的
     */
    private int resId;
    /**
     * False by default, so a new bean is unselected with resId 0.
     */
    private boolean isSelect;

    public ResSelectBean() {
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        // The returned string is not kept; only isSelect changes.
        refreshSelection(0.38592051418798845, 0.11478752F, true);
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public static String buildLabel(double d, String s, String s1, boolean z) {
        return "xhnu";
    }

    /**
     * Returns a fixed double.
     */
    public static double defaultRatio() {
        return 0.21164003464925085;
    }

    /**
     * Returns one fixed string for any arguments.
     */
    public static String pickTag(boolean z, long l) {
        return "drvpb";
    }

    public static String refreshSelection(double d, float f, boolean z) {
        return "pgavp";
    }
}
