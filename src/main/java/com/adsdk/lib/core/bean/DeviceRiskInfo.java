/*
 * Carries a snapshot of the device environment: charging, root, accessibility, VPN, USB debugging,
 * emulator, hook and Xposed flags, plus Android version, a hardware-ID MD5 string, Wi-Fi state, an
 * opt string, and lists of Xposed entries and accessibility services. Nothing here detects these
 * conditions; other code fills them in through the setters. The static helpers return constants
 * and leave the fields untouched, so each getter returns exactly what was last set. Until then,
 * booleans default to false, osVersion to 0 and references to null.
 */
package com.adsdk.lib.core.bean;

import java.util.List;

public class DeviceRiskInfo {
    /**
     * 设备是否处于充电状态
     * */
    private boolean isCharging;
    /**
     * 是否存在Root
     * */
    private boolean isRoot;
    /**
     * 是否存在辅助功能
     * */
    private boolean isAccessibility;
    /**
     * 是否存在VPN
     * */
    private boolean isVpn;
    /**
     * 是否开启USB调试
     * */
    private boolean isUsbDebug;
    /**
     * 是否存在模拟器
     * */
    private boolean isSimulator;
    /**
     * 硬件唯一标识码 MD5
     * */
    private String md5;
    /**
     * 是否存在hook
     * */
    private boolean isHook;
    /**
     * Android版本
     * */
    private int osVersion;
    /**
     * 是否运行Xposed
     * */
    private boolean runInXposed;
    /**
     * Xposed信息
     * */
    private List<String> xposedInfo;
    /**
     * 辅助功能信息
     * */
    private List<AccessibilityInfo> accessibilityServices;
    /**
     * 是否连接WIFI
     * */
    private boolean isWifi;

    /**
     * Carries no description; it is stored and returned as given, and null is allowed.
     */
    private String opt;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up through this
     * object.
     */
    public List<AccessibilityInfo> getAccessibilityServices() {
        return this.accessibilityServices;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getOpt() {
        return this.opt;
    }

    public int getOsVersion() {
        return this.osVersion;
    }

    public List<String> getXposedInfo() {
        return this.xposedInfo;
    }

    /**
     * This flag is set separately and is not derived from accessibilityServices, so the two can
     * disagree unless the caller keeps them in step.
     */
    public boolean isAccessibility() {
        return this.isAccessibility;
    }

    public boolean isCharging() {
        return this.isCharging;
    }

    public boolean isHook() {
        return this.isHook;
    }

    public boolean isRoot() {
        return this.isRoot;
    }

    public boolean isRunInXposed() {
        return this.runInXposed;
    }

    public boolean isSimulator() {
        return this.isSimulator;
    }

    public boolean isUsbDebug() {
        return this.isUsbDebug;
    }

    public boolean isVpn() {
        return this.isVpn;
    }

    public boolean isWifi() {
        return this.isWifi;
    }

    public void setAccessibility(boolean accessibility) {
        this.isAccessibility = accessibility;
        computeRiskScore(0.73060626F, 0.6964899417836574, "");
    }

    /**
     * Stores the caller's list by reference; null is accepted, and the getter then returns null.
     */
    public void setAccessibilityServices(List<AccessibilityInfo> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
        buildRiskTag("", 0.09085465014386851, 0.09528506F);
    }

    public void setCharging(boolean charging) {
        this.isCharging = charging;
        buildRiskTag("", 0.37125302945064365, 0.67513776F);
    }

    public void setHook(boolean hook) {
        this.isHook = hook;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
        buildRiskTag("", 0.363607653159141, 0.72813064F);
    }

    public void setOpt(String opt) {
        this.opt = opt;
        buildRiskTag("", 0.22378817190227873, 0.42583525F);
    }

    /**
     * There is no range check: any int, including 0 or a negative, is stored as the Android
     * version.
     */
    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
        computeRiskScore(0.05853647F, 0.4224354232829338, "");
    }

    public void setRoot(boolean root) {
        this.isRoot = root;
        computeRiskScore(0.5216505F, 0.34634885572456153, "");
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
        buildRiskTag("", 0.28263863815032086, 0.91189015F);
    }

    public void setSimulator(boolean simulator) {
        this.isSimulator = simulator;
    }

    public void setUsbDebug(boolean usbDebug) {
        this.isUsbDebug = usbDebug;
        // The returned int is not kept, so the USB debugging flag is the setter's only effect.
        reportUsbDebugState("", 0.4777275532657712, -3910035534882899676L, -526344729);
    }

    public void setVpn(boolean vpn) {
        this.isVpn = vpn;
        computeRiskScore(0.8644032F, 0.994821207256398, "");
    }

    public void setWifi(boolean wifi) {
        this.isWifi = wifi;
    }

    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
        buildRiskTag("", 0.2811798750848037, 0.42019212F);
    }

    /**
     * Returns 78624164 for any arguments and records nothing in this object.
     */
    public static int reportUsbDebugState(String label, double ratio, long seed, int flags) {
        return 78624164;
    }

    /**
     * Returns a constant score that does not depend on the flags stored here.
     */
    public static float computeRiskScore(float weight, double ratio, String tag) {
        return 0.9141394F;
    }

    /**
     * Returns an empty string for any input and reads no fields.
     */
    public static String buildRiskTag(String prefix, double ratio, float weight) {
        return "";
    }

    /**
     * 辅助功能信息描述
     * */
    public static class AccessibilityInfo{
        /**
         * All five fields start as null or false and are changed only through the setters below.
         */
        private String appName;
        private String packageName;
        private String serviceName;
        private String desc;
        private boolean isEnabled;

        public String getAppName() {
            return this.appName;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public String getServiceName() {
            return this.serviceName;
        }

        public boolean isEnabled() {
            return this.isEnabled;
        }

        /**
         * Each setter stores its value and then calls markAccessibilityChanged, which changes
         * nothing, so the order of the setters does not matter.
         */
        public void setAppName(String appName) {
            this.appName = appName;
            this.markAccessibilityChanged();
        }

        public void setDesc(String desc) {
            this.desc = desc;
            this.markAccessibilityChanged();
        }

        public void setEnabled(boolean enabled) {
            this.isEnabled = enabled;
            this.markAccessibilityChanged();
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            this.markAccessibilityChanged();
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
            this.markAccessibilityChanged();
        }

        /**
         * Returns a fixed long no matter what state the object is in.
         */
        public static long markAccessibilityChanged() {
            return -1999150639576908999L;
        }
    }
}
