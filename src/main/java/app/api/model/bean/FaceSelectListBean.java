/*
 * Couples a list of FaceSelectItemBean entries with the index of the current entry. A caller can
 * move the position and read the item at it. The index is stored with no range check against the
 * list. Replacing the list leaves currentPosition unchanged.
 */
package app.api.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Title: FaceSelectListBean
 * @Description: 选择列表的移动，改变当前的位置
 */
public class FaceSelectListBean implements Serializable {

    private List<FaceSelectItemBean> transformFaceSelectItemBeanList;
    /**
     * Starts at 0. Any int is accepted, including negative or past-the-end values, so callers must
     * bound it before indexing the list.
     */
    private int currentPosition;


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    public List<FaceSelectItemBean> getTransformFaceSelectItemBeanList() {
        return transformFaceSelectItemBeanList;
    }

    /**
     * The list is kept by reference, so changes made through the caller's list are seen here as
     * well.
     */
    public void setTransformFaceSelectItemBeanList(List<FaceSelectItemBean> transformFaceSelectItemBeanList) {
        this.transformFaceSelectItemBeanList = transformFaceSelectItemBeanList;
        refreshListState(true, "ivpe", 0.5459454F, 0.9553363537295845);
    }

    /**
     * Empty body.
     */
    public static void ignoreListScale(float f) {
    }

    /**
     * Returns a fixed long whatever index and value are passed.
     */
    public static long computeListOffset(int i, long l) {
        return -8526410025579204906L;
    }

    public static String buildListLabel(double d, double d1) {
        return "skukta";
    }

    public static long defaultListKey() {
        return -5113585966239414904L;
    }

    /**
     * Returns a fixed long and writes no field.
     */
    public static long refreshListState(boolean z, String s, float f, double d) {
        return -1615584356666857802L;
    }
}
