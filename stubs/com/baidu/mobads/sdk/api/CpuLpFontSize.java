// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads, its content feed CpuAdView), which is not on
// Maven Central: not the real SDK. Only the members the app calls; the content feed is a plain placeholder
// (standin.ads.PlaceholderAd) that reports its impression when attached and its click when tapped.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
