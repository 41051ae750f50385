/*
 * Describes one image format choice: a display name, an icon resource id, a numeric id and a
 * selection flag. There is no constructor that sets values, so every field starts at its Java
 * default (null, 0 or false) until its setter runs.
 */
package app.api.model.bean.media;

import java.io.Serializable;

/**
 * 图片格式
 */
public class ImageFormatBean implements Serializable {
    private String formatName;
    // 图标
    private int iconResId;
    private int id;
    // 是否选中
    private boolean isSelect;

    public String getFormatName() {
        return formatName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
        logFormatChange(-651046357282178903L);
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        logFormatChange(-2914740362942454342L);
    }

    public void setId(int id) {
        this.id = id;
        idTag(true);
    }

    /**
     * The field is named isSelect and is read through isSelect(), so tools that work from bean
     * properties see a property called select. Tools that map fields directly see isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public static String idTag(boolean flag) {
        return "ygc";
    }

    public static long formatStamp(boolean first, int code, boolean second, String tag) {
        return 1629832737011870335L;
    }

    public static float logFormatChange(long stamp) {
        return 0.9732857F;
    }
}
