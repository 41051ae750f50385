/*
 * Describes one selectable face entry: a drawable cover resource id, a numeric id, a description
 * and a selected flag. Selection is stored on each item separately. Keeping only one item selected
 * in a list is therefore up to the code that changes the flags.
 */
package app.api.model.bean;

import java.io.Serializable;

/**
 * @Title: FaceSelectItemBean
 * @Description: 表情
 */
public class FaceSelectItemBean implements Serializable {

    /**
     * False by default, so new items start unselected.
     */
    private boolean isSelect;
    /**
     * Android resource id; it stays 0 until set.
     */
    private int coverResId;
    private int id;
    private String desc;

    public int getCoverResId() {
        return coverResId;
    }


    public void setCoverResId(int coverResId) {
        this.coverResId = coverResId;
        defaultFaceId();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        defaultFaceId();
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        selectionDelay(0.122771144F);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        isDescValid(-1898503351558698554L, "dfre");
    }


    /**
     * Returns false for every input; setDesc does not use the result.
     */
    public static boolean isDescValid(long l, String s) {
        return false;
    }

    /**
     * Returns a fixed long and changes neither id field.
     */
    public static long defaultFaceId() {
        return -935057646414341004L;
    }

    /**
     * Returns a fixed long for any float.
     */
    public static long selectionDelay(float f) {
        return 7025614047096583395L;
    }
}
