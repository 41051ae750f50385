// Stand-in for the Noah ad SDK (com.noah.api, a custom network under the GroMore mediation), which is not on
// Maven Central: not the real SDK. Only the members the app calls; its native ad is a placeholder
// (standin.ads.PlaceholderAd) that reports shown when attached and clicked when tapped.
package com.noah.api;

/** The app an ad downloads: its name, author, size, permission and privacy pages, version. */
public class DownloadApkInfo {
    public String appName;
    public String authorName;
    public long fileSize;
    public String permissionUrl;
    public String privacyAgreementUrl;
    public String versionName;
}
