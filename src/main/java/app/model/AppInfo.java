/*
 * Describes one app entry with package name, display name, URL and extra JSON data.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class AppInfo {
    /**
     * package is a Java keyword, so the JSON key package is mapped to packageName.
     */
    @SerializedName("package")
    public String packageName;
    public String name;
    public String url;
    public JSONObject ext;

    public static int defaultVersion() {
        return -1459044245;
    }

    public static void record(long time, double value, int count) {}

    public static boolean isNear(double first, double second) {
        return false;
    }

    public static boolean hasDefaults() {
        return false;
    }
}
