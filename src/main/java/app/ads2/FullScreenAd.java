/*
 * Full-screen ad contract: loadFullScreen, which takes a noAdCache flag, and showFullScreen report
 * to the same listener type, whose show and close callbacks carry the ad location.
 */
package app.ads2;

public interface FullScreenAd {
    void showFullScreen(FullScreenAdListener listener);
    void loadFullScreen(FullScreenAdListener listener, boolean noAdCache);

    public interface FullScreenAdListener {
        void onAdShow(String adLocation);
        void onAdClosed(String adLocation);
        void onAdVideoBarClick();
        void onSkippedVideo();
        void onError(int code, String message);
    }
}
