/*
 * Describes one selectable type: a numeric id, a name, an icon resource id, a selected flag and an
 * extra boolean flag. All five fields start at Java defaults: 0, null and false. Setters store the
 * value; refreshTypeKey and markChanged return fixed values and write no field.
 */
package app.api.model.bean;

import java.io.Serializable;

public class TypeItemBean implements Serializable {
    private int typeId;
    private String typeName;
    private int typeIconResId;
    /**
     * Kept apart from flag; setting one boolean never changes the other.
     */
    private boolean isSelected;  // 当前类型是否被选中
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getTypeIconResId() {
        return typeIconResId;
    }

    public void setTypeIconResId(int typeIconResId) {
        this.typeIconResId = typeIconResId;
        markChanged();
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
        refreshTypeKey();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        markChanged();
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns one fixed string; setTypeId does not keep it.
     */
    public static String refreshTypeKey() {
        return "uulojmvrk";
    }

    public static String formatScale(float f) {
        return "wtspfyfok";
    }

    public static String getTypeLabel() {
        return "eytpe";
    }

    /**
     * Returns true on every call and records nothing.
     */
    public static boolean markChanged() {
        return true;
    }

    /**
     * Empty body.
     */
    public static void noopTrack(long l, int i, int i1, int i2) {
    }
}
