/*
 * Groups page-appearance settings into three inner classes for the status bar, the toolbar and the
 * buttons, which the outer class holds by reference. The inner classes are non-static, so each
 * instance needs an enclosing PageConfig, as in outer.new QfqStatusbar(). The status bar's light
 * and dark flags interlock: dark is reported unless light is set, and setting dark clears light.
 * Each outer getter returns null until its setter is called.
 */
package com.adsdk.lib.core.bean;

public class PageConfig {
    private QfqStatusbar statusbar;
    private QfqToolbar toolbar;
    private QfqButtonInfo buttonInfo;


    public class QfqStatusbar {
        private boolean isLight;
        private boolean isDark;
        private String statusbarColor;
        private boolean isPenetrable;

        public boolean isLight() {
            return isLight;
        }

        public void setLight(boolean light) {
            isLight = light;
        }

        /**
         * When isLight is false this returns true whatever the stored isDark is, and only when
         * isLight is true is the stored value used. For example, light=false and dark=false gives
         * true, while light=true and dark=false gives false.
         */
        public boolean isDark() {
            if (isLight){
                return isDark;
            }else {
                return true;
            }
        }

        /**
         * Passing true clears isLight, so isDark() then returns true, while passing false leaves
         * isLight alone. setLight does not clear isDark: after setDark(true) then setLight(true),
         * isLight() and isDark() both return true.
         */
        public void setDark(boolean dark) {
            if(dark){
                isLight = false;
            }
            isDark = dark;
        }

        public String getStatusbarColor() {
            return statusbarColor;
        }

        public void setStatusbarColor(String statusbarColor) {
            this.statusbarColor = statusbarColor;
        }

        public boolean isPenetrable() {
            return isPenetrable;
        }

        public void setPenetrable(boolean penetrable) {
            isPenetrable = penetrable;
        }
    }

    public class QfqToolbar {
        private String title;
        private int toolbarStatus;
        private String toolbarBgColor;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getToolbarStatus() {
            return toolbarStatus;
        }

        public void setToolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
        }

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }

        public void setToolbarBgColor(String toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
        }
    }

    /**
     * Every flag defaults to false until its setter is called.
     */
    public class QfqButtonInfo{
        private boolean hasRefresh;
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasPullToRefresh;
        private boolean hasInterceptBackBtn; //拦截 后退按钮和返回键

        /**
         * Unlike the other getters it has no "is" prefix, so code that looks getters up by bean
         * naming will not find it under isHasPullToRefresh.
         */
        public boolean hasPullToRefresh() {
            return hasPullToRefresh;
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            this.hasPullToRefresh = hasPullToRefresh;
        }

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        public void setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
        }

        public boolean isHasBack() {
            return hasBack;
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
        }

        public boolean isHasClose() {
            return hasClose;
        }

        public void setHasClose(boolean hasClose) {
            this.hasClose = hasClose;
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }

        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
        }
    }




    /**
     * Returns null until setStatusbar is called, so callers must check before reading nested
     * flags.
     */
    public QfqStatusbar getStatusbar() {
        return statusbar;
    }

    public void setStatusbar(QfqStatusbar statusbar) {
        this.statusbar = statusbar;
    }

    public QfqToolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(QfqToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public QfqButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

}
