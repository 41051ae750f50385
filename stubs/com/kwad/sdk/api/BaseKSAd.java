// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not on Maven Central: not the real SDK. Only the
// members the app calls.
package com.kwad.sdk.api;

/** A Kuaishou ad: its ecpm and the bidding notices. */
public interface BaseKSAd {
    int getECPM();

    void setBidEcpm(long bidEcpm, long highestLossEcpm);
}
