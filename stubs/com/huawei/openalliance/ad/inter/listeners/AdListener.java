// Stand-in for the Huawei ads SDK (PPS, com.huawei.openalliance), which is not on Maven Central: not the real
// SDK. Only the members the app calls; the splash is a plain placeholder (standin.ads.PlaceholderAd).
package com.huawei.openalliance.ad.inter.listeners;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdDismissed();
}
