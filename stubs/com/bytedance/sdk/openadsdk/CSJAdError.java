// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls; ads are plain placeholders (standin.ads.PlaceholderAd)
// that report show, click, close and reward on the main looper.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
