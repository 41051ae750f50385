// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not on Maven Central: not the real SDK. Only the
// members the app calls.
package com.kwad.sdk.api.model;

/** Why a Kuaishou ad was not shown (the winner of the bidding). */
public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;

    public AdExposureFailedReason setWinEcpm(int winEcpm) {
        this.winEcpm = winEcpm;
        return this;
    }

    public AdExposureFailedReason setAdnType(int adnType) {
        this.adnType = adnType;
        return this;
    }

    public AdExposureFailedReason setAdnName(String adnName) {
        this.adnName = adnName;
        return this;
    }
}
