/*
 * Holds one recommendation entry: id, texts, icon, an action code and an AppInfo for that action.
 * The static helpers ignore their arguments and return fixed values.
 */
package app.model;

/**
 * 推荐位配置信息
 */

public class MenuItem {

    public int id;
    public String title;
    public String subtitle;
    public String icon;
    public String desc;
    public int action;
    public AppInfo actionSetting;

    public static boolean isVisible(float alpha, int index, boolean flag, String key) {
        return true;
    }

    public static long computeId(double value) {
        return 3975649847620102062L;
    }

    public static boolean isHighlighted(float alpha, int index, float scale, String key) {
        return false;
    }

    public static double defaultWeight() {
        return 0.35670289161937796;
    }

    public static int computeOrder(boolean flag, double weight, int first, int second) {
        return -93418519;
    }
}
