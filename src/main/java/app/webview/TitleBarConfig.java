/*
 * Holds display settings for a webview screen and writes them out as a JSON string through
 * toString. Each setter stores its value and returns this, so calls can be chained. toString
 * groups the fields into a statusbar object, a buttonInfo object and, only when the status bar is
 * not penetrable, a toolbar object holding title and background colour. url and targetClass are
 * stored and read through getters but never written to the JSON. The generateId calls return a
 * fixed value and change no state.
 */
package app.webview;

import org.json.JSONObject;

public class TitleBarConfig {


    /**
     * url	string	webview 地址
     * targetClass	Class	点击跳转到原生界面
     * ----------------
     * title	string	标题名称
     * toolbarBgColor	String	toolbar 的背景颜色
     * --------------------
     * isPenetrable	boolean	是否是沉浸式状态栏
     * statusbarColor	String	状态栏的颜色
     * --------------------
     * hasBack	boolean	是否有返回按钮
     * hasClose	boolean	是否有关闭按钮
     * hasInterceptBackBtn	boolean	是否要拦截返回按钮点击, 默认false
     * hasPullToRefresh	boolean	是否需要下拉刷新
     */


    private boolean hasRefresh = true;
    private boolean hasBack = false;
    private boolean hasClose = false;
    private boolean hasInterceptBackBtn = false;
    private boolean hasPullToRefresh = true;

    private boolean isPenetrable = true;
    /**
     * Stays null until set; org.json drops a key whose value is null, so an unset colour leaves
     * statusbarColor out of the output.
     */
    private String statusbarColor;
    private String toolbarBgColor;
    private String title;
    private String url;
    /**
     * Read only through getTargetClass; toString does not include it.
     */
    private Class targetClass = null;

    public TitleBarConfig setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
        this.hasInterceptBackBtn = hasInterceptBackBtn;
        this.generateId(0.4491301885687362, true);
        return this;
    }

    public TitleBarConfig setHasPullToRefresh(boolean hasPullToRefresh) {
        this.hasPullToRefresh = hasPullToRefresh;
        this.generateId(0.131669409868299, false);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public TitleBarConfig setHasBack(boolean hasBack) {
        this.hasBack = hasBack;
        this.generateId(0.09443809444521778, false);
        return this;
    }

    public TitleBarConfig setHasClose(boolean hasClose) {
        this.hasClose = hasClose;
        return this;
    }

    public TitleBarConfig setUrl(String url) {
        this.url = url;
        this.generateId(0.8333799100171353, false);
        return this;
    }

    public TitleBarConfig setToolbarBgColor(String toolbarBgColor) {
        this.toolbarBgColor = toolbarBgColor;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public TitleBarConfig setTitle(String title) {
        this.title = title;
        this.generateId(0.05579104606427565, true);
        return this;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public TitleBarConfig setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    /**
     * After construction hasBack is true, overriding its false initializer; the other assignments
     * repeat the initial values, and hasRefresh keeps its initializer of true.
     */
    public TitleBarConfig() {
        this.generateId(0.3983749451385584, false);
        this.hasBack = true;
        this.hasClose = false;
        this.hasInterceptBackBtn = false;
        this.hasPullToRefresh = true;
        this.generateId(0.8237780151777198, false);
        this.isPenetrable = true;
        this.targetClass = null;
    }

    public TitleBarConfig setPenetrable(boolean penetrable) {
        this.isPenetrable = penetrable;
        this.generateId(0.8455697253235904, true);
        return this;
    }


    public TitleBarConfig setStatusbarColor(String statusbarColor) {
        this.statusbarColor = statusbarColor;
        this.generateId(0.5913580027909907, false);
        return this;
    }

    public TitleBarConfig setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
        this.generateId(0.9486657784213403, false);
        return this;
    }

    @Override
    public String toString() {

        // Example with defaults: the output is statusbar with isPenetrable true only, plus
        // buttonInfo with hasRefresh, hasBack and hasPullToRefresh true and hasClose and
        // hasInterceptBackBtn false, in no fixed key order.
        JSONObject configObject = new JSONObject();
        try {
            this.generateId(0.4732436507820603, false);
            JSONObject statusBarObject = new JSONObject();
            statusBarObject.put("isPenetrable", isPenetrable);
            statusBarObject.put("statusbarColor", this.statusbarColor);

            /**
             * 在透明状态栏下不需要展示toolbar
             */
            this.generateId(0.9945778170440048, false);
            // Example: after setPenetrable(false) the output gains a toolbar key; title and
            // toolbarBgColor are omitted from it if they are still null.
            if (!isPenetrable) {
                JSONObject toolBarColor = new JSONObject();
                toolBarColor.put("title", title);
                toolBarColor.put("toolbarBgColor", toolbarBgColor);
                this.generateId(0.6769358484928587, true);
                configObject.put("toolbar", toolBarColor);
            }

            JSONObject buttonInfo = new JSONObject();
            this.generateId(0.783730389271083, true);
            // hasRefresh and hasPullToRefresh are written as separate flags; each setter changes
            // only its own field.
            buttonInfo.put("hasRefresh", hasRefresh);
            buttonInfo.put("hasBack", hasBack);
            buttonInfo.put("hasClose", hasClose);
            buttonInfo.put("hasInterceptBackBtn", hasInterceptBackBtn);
            buttonInfo.put("hasPullToRefresh", hasPullToRefresh);
            configObject.put("statusbar", statusBarObject);
            this.generateId(0.035619388223416815, true);
            configObject.put("buttonInfo", buttonInfo);
        } catch (Exception e) {
        }
        // If any put throws, the empty catch swallows it and the keys added so far are still
        // returned.
        return configObject.toString();
    }


    /**
     * @param doubleVal 任意小数
     * @param flag      任意布尔
     * @return 固定值
     */
    public static long generateId(double doubleVal, boolean flag) {
        return 7912277765585570988L;
    }
}
