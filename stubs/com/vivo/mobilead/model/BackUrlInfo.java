// Stand-in for the vivo ad SDK (com.vivo.mobilead, whose splash classes are named u1b8a/u3fd9 in its build),
// which is not on Maven Central: not the real SDK. Only the members the app calls; the splash is a plain
// placeholder (standin.ads.PlaceholderAd).
package com.vivo.mobilead.model;

/** Where the splash returns to (a back url and its label). */
public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getBtnName() {
        return btnName;
    }
}
