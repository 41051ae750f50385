/*
 * Bridges the ad SDK's state callbacks to a sign-in screen and to the static StateListener. The
 * final rewarded result goes straight to the activity, while show, click, skip, response and error
 * events are handed to StateListener with this adapter as the source.
 */
package app.ad2;

import app.checkin.base.SignInBaseActivity;

import ad.tracking.StateListener;
import ad.tracking.AdCallbacks;

/**
 * 广告回调适配
 **/
public final class AdCallbackAdapter implements AdCallbacks.StateCallback {
    public final SignInBaseActivity delegate;

    public AdCallbackAdapter(SignInBaseActivity delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFinish(boolean verifiedOrRewarded) {
        // The flag is passed on unchanged, and the adapter keeps no state apart from the delegate.
        delegate.handleAdState(verifiedOrRewarded);
    }

    @Override
    public void onAdClicked() {
        StateListener.onFinish(this);
    }

    @Override
    public void onAdShow() {
        StateListener.onStart(this);
    }

    @Override
    public void onSkip() {
        StateListener.onStop(this);
    }

    @Override
    public void onResponse(boolean success, String message) {
        StateListener.apply(this, success, message);
    }

    @Override
    public void onError(int code, String message) {
        StateListener.onError(this, code, message);
    }
}
