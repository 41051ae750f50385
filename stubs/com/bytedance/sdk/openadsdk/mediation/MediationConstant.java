// Stand-in for the ByteDance ad SDK (Pangle/CSJ with GroMore mediation), which is not on Maven Central:
// not the real SDK. Only the members the app calls.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public static final String ADN_PANGLE = "pangle";
    public static final String ADN_GDT = "gdt";
    public static final String ADN_KS = "ks";
    public static final String ADN_BAIDU = "baidu";

    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY, AD_IS_EXPIRED
    }
}
