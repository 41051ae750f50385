package ad.listener;

import ad.tracking.AdCallbacks;

/**
 * Listener of the interstitial the face transform result page shows; the page does nothing with its
 * events. Shared through INSTANCE.
 */
public final class AdClickHandler implements AdCallbacks.StateCallback {
    public static final AdClickHandler INSTANCE = new AdClickHandler();

    private AdClickHandler() {
    }

    @Override
    public void onFinish(boolean success) {
    }
}
