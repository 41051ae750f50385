/*
 * Implements the AdCallbacks.AdListener2 callbacks by forwarding each ad event to a matching
 * static StateListener method, passing itself as the source and any arguments unchanged. Only the
 * loading-status callback goes elsewhere, to the progress display of CountResultActivity.
 */
package app.ads3;

import ad.tracking.AdCallbacks;
import ad.tracking.StateListener;
import app.identify.count.CountResultActivity;

public final class AdClickHandler implements AdCallbacks.AdListener2 {

    /**
     * Shared instance: the handler keeps no fields, so one object can serve every registration.
     */
    public static final AdClickHandler INSTANCE = new AdClickHandler();

    @Override
    public void onAdShow() {
        StateListener.onStart(this);
    }

    @Override
    public void onAdClicked() {
        StateListener.onFinish(this);
    }

    @Override
    public void onError(int alignment, String viewId) {
        StateListener.onError(this, alignment, viewId);
    }

    @Override
    public void onResponse(boolean prefHeight, String monikerType) {
        StateListener.apply(this, prefHeight, monikerType);
    }

    @Override
    public void onSkip() {
        StateListener.onStop(this);
    }

    @Override
    public final void onStatusChanged(boolean showLoading) {
        CountResultActivity.setProgressVisible(showLoading);
    }
}
