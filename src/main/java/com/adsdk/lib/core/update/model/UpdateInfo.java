/*
 * Serializable record of one app update offer: the apk string, version, content text and two int
 * values, must and ignore. It is filled by UpdateResponse.jsonObjToJavaBean. The fields are plain
 * values with no checks, and the ints stay 0 when never set.
 */
package com.adsdk.lib.core.update.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    private String apk;
    private String content;
    private int ignore;
    private int must;
    private String version;

    public String getApk() {
        return apk;
    }

    public String getContent() {
        return content;
    }

    public int getIgnore() {
        return ignore;
    }

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public void setApk(String apk) {
        this.apk = apk;
        // reportEvent is given fixed values and has an empty body; the apk is stored regardless.
        reportEvent(-1253694818, 0.4520924082849145d, -4262958944922361425L, "");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
        reportEvent(-331241212, 0.6127685992034606d, 1120895101738741359L, "");
    }

    public void setMust(int must) {
        this.must = must;
        computeRatio(-7345338846769372645L, -231127582);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns a fixed double; neither the seed nor the flag is read.
     */
    public static double computeRatio(long seed, int flag) {
        return 0.3598538982622492d;
    }

    public static void reportEvent(int code, double value, long time, String message) {

    }


}
