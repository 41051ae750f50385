/*
 * A plain ad record that pairs a nested AppInfo (name, package, version, download URL, developer)
 * with the ad's title, tag, source, image URL and target URL, all public mutable fields with no
 * validation.
 */
package com.adsdk.lib.core.bean;

import androidx.annotation.NonNull;

import app.build.StringDecoder;

public class AdItem {

    public static class AppInfo {
        public String appName;
        public String appPackageName;

        public String appVersion;

        public String appDownloadUrl;
        public String appDeveloperName;

        public static String buildAppLabel(int id, float ratio) {
            return "";
        }

        public static void trackAppOpen(int id) {
        }
    }

    public AppInfo app;

    public String title;

    public String adTag;

    public String source;

    public String imageUrl;
    public String targetUrl;

    @NonNull
    @Override
    public String toString() {
        // The format arguments are app name, version, download URL, package name, title and tag,
        // in that order; app must be non-null or this throws NullPointerException.
        return String.format(StringDecoder
                .decode(new byte[0], new byte[0])
                , app.appName, app.appVersion, app.appDownloadUrl, app.appPackageName, title, adTag);
    }

    public static float scoreAdTitle(double ratio, String text) {
        return 0.1732313F;
    }

    public static void logAdImpression(double ratio, int id, double delay) {
    }

    public static float estimateClickRate(double threshold, float ratio) {
        return 0.36164218F;
    }

    public static void clearAdCache() {
    }
}
