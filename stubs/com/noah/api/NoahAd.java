// Stand-in for the Noah ad SDK (com.noah.api, a custom network under the GroMore mediation), which is not on
// Maven Central: not the real SDK. Only the members the app calls; its native ad is a placeholder
// (standin.ads.PlaceholderAd) that reports shown when attached and clicked when tapped.
package com.noah.api;

/** A Noah ad and its bidding: the win notice (the price it won at) is kept. */
public class NoahAd {
    private int winPrice = -1;

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public double getPrice() {
        return 0;
    }
}
