package app.ads7;

/**
 * Receives an ad's click, show, response (success flag plus message) and skip events.
 */
public interface AdListener2 {
    void onAdClicked();

    void onAdShow(String adType);

    void onResponse(boolean success, String message);

    void onSkip();
}
