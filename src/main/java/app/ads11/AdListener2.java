/*
 * Singleton listener that forwards each ad callback to a static AdCallbacks method, passing itself
 * as the source, and sends state changes to AdConfig's debug flag.
 */
package app.ads11;

import vision.client.sdk.ads.sdk.config.AdConfig;

import ad.tracking.AdCallbacks;

public final class AdListener2 implements AdCallbacks.AdListener2 {

    public static final AdListener2 INSTANCE = new AdListener2();

    @Override
    public void onStateChanged(boolean state) {
        AdConfig.setDebugFlag(state);
    }

    @Override
    public void onAdShow() {
        AdCallbacks.onStart(this);
    }

    @Override
    public void onAdClicked() {
        // A click is reported through onFinish, not a click-specific hook, and a skip goes through
        // onStop.
        AdCallbacks.onFinish(this);
    }

    @Override
    public void onSkip() {
        AdCallbacks.onStop(this);
    }

    @Override
    public void onError(int i, String s) {
        AdCallbacks.onError(this, i, s);
    }

    @Override
    public void onResponse(boolean b, String s) {
        AdCallbacks.apply(this, b, s);
    }
}
