/*
 * Callback for a video shown through AdProvider.showVideoAd: it hears show, error and completion.
 */
package app.ads2;

public interface VideoAdListener {

    void onVideoShow();
    void onVideoError();
    void onVideoComplete();

}
