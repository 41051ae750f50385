// Stand-in for the Noah ad SDK (com.noah.api, a custom network under the GroMore mediation), which is not on
// Maven Central: not the real SDK. Only the members the app calls; its native ad is a placeholder
// (standin.ads.PlaceholderAd) that reports shown when attached and clicked when tapped.
package com.noah.api;

public interface IAdInteractionListener {
    void onAdClicked();

    void onAdEvent(int event, Object data);

    void onAdClosed();

    void onAdShown();

    void onDownloadStatusChanged(int status);
}
