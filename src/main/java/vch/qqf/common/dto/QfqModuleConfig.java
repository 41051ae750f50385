/*
 * Describes one bottom-tab module: its route url, title, icons, colours and display flags. Gson
 * fills every field from JSON except tmpPos, which is transient and is set at runtime through its
 * setter.
 */
package vch.qqf.common.dto;

import java.util.Map;

/**
 * 模块（底部 Tab 页）配置，由 JSON 解析而来
 */
public class QfqModuleConfig {

    /** 模块名，如 QFQ_INDEX */
    private String name;
    private String url;
    private String title;
    private String normalImg;
    private String selectedImg;
    private String normalColor;
    private String selectedColor;
    /** 1: 仅显示为延伸菜单 */
    private int action;
    /** 突出的 Tab */
    private boolean protruding;
    private boolean useIconTint;
    private boolean showTabDot;
    /**
     * Free-form extra values, or null when the JSON has no ext field, so check for null before
     * reading it.
     */
    private Map<String, Object> ext;
    /** Position in the tab bar, set when the tabs are laid out; not part of the JSON. */
    private transient int tmpPos;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public int getAction() {
        return action;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public boolean isShowTabDot() {
        return showTabDot;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public int getTmpPos() {
        return tmpPos;
    }

    /**
     * This is the one setter; all other fields change only through JSON parsing.
     */
    public void setTmpPos(int tmpPos) {
        this.tmpPos = tmpPos;
    }
}
