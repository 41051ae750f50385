package ad.tracking;

/**
 * The listeners the ad service reports to.
 *
 * StateCallback carries the end of an ad, onFinish(success); AdListener2 is the StateCallback the
 * screens implement, each under its own name for that end (onClose, onClosed, onDismiss, ...): its
 * onFinish hands the result to all of them, so the ad layer reports the end once. AdRewardListener
 * is the listener of video ads, whose end is onResponse(success, adCode).
 */
public final class AdCallbacks {

    private AdCallbacks() {
    }

    /**
     * One abstract method, so a lambda taking the result fits; the other events are optional.
     */
    public interface StateCallback {
        void onFinish(boolean success);

        default void onAdShow() {
        }

        default void onAdClicked() {
        }

        default void onSkip() {
        }

        default void onResponse(boolean success, String message) {
        }

        default void onError(int code, String message) {
        }
    }

    public interface AdListener2 extends StateCallback {
        @Override
        default void onFinish(boolean success) {
            onClose(success);
            onClosed(success);
            onAdClose(success);
            onDismiss(success);
            onComplete(success);
            onAdDone(success);
            onReward(success);
            onVerify(success);
            onStatusChanged(success);
            onStateChanged(success);
        }

        default void onClose(boolean success) {
        }

        default void onClosed(boolean success) {
        }

        default void onAdClose(boolean success) {
        }

        default void onDismiss(boolean success) {
        }

        default void onComplete(boolean success) {
        }

        default void onAdDone(boolean success) {
        }

        default void onReward(boolean success) {
        }

        default void onVerify(boolean success) {
        }

        default void onStatusChanged(boolean success) {
        }

        default void onStateChanged(boolean success) {
        }
    }

    /**
     * Video ads: onResponse ends the ad (the only abstract method, so a lambda fits).
     */
    public interface AdRewardListener extends AdListener2 {
        @Override
        void onResponse(boolean success, String adCode);

        default void onVideoShow(String adCode) {
        }

        default void onVideoSkip() {
        }

        default void onAdVideoBarClick() {
        }

        default void onRewardVerify() {
        }
    }

    public interface FullScreenAdListener extends AdRewardListener {
    }

    public interface RewardVideoListener extends AdRewardListener {
    }

    /**
     * Feed and express ads drawn into a container.
     */
    public interface FeedAdListener {
        void onAdShow();

        default void onAdClicked() {
        }

        default void onError(int code, String message) {
        }
    }

    public interface BannerAdListener {
        default void onAdShow() {
        }

        default void onAdClose() {
        }

        default void onAdClicked() {
        }

        default void onSplashFinished() {
        }

        default void onError(int code, String message) {
        }
    }

    public interface NativeFeedListener {
        default void onError(int code, String message) {
        }

        default void onAdShow(int interactionType, String buttonText) {
        }

        default <T> void onAdShow(T ad) {
        }

        default void onDislike() {
        }
    }

    /**
     * The splash launched by an ad code: onSuccess(adId, userId, tag) or onError(code), which the
     * screens implement under other names.
     */
    public interface InitCallback {
        default void onSuccess(String adId, String userId, String tag) {
            onAdRewarded(adId, userId, tag);
        }

        default void onError(int code) {
            onFail(code);
            onAdFailed(code);
        }

        default void onAdRewarded(String adId, String userId, String tag) {
        }

        default void onFail(int code) {
        }

        default void onAdFailed(int code) {
        }
    }

    public interface Listener extends InitCallback {
    }

    public interface ResultListener extends InitCallback {
    }

    /**
     * A StateCallback as an AdListener2, for the ad calls that take one.
     */
    public static AdListener2 asListener2(final StateCallback callback) {
        if (callback == null || callback instanceof AdListener2) {
            return (AdListener2) callback;
        }
        return new AdListener2() {
            @Override
            public void onFinish(boolean success) {
                callback.onFinish(success);
            }

            @Override
            public void onAdShow() {
                callback.onAdShow();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onSkip() {
                callback.onSkip();
            }

            @Override
            public void onResponse(boolean success, String message) {
                callback.onResponse(success, message);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        };
    }

    // The default bodies of StateCallback's events, called by listeners that override them.
    public static void onStart(StateCallback callback) {
    }

    public static void onFinish(StateCallback callback) {
    }

    public static void onStop(StateCallback callback) {
    }

    public static void onError(StateCallback callback, int code, String message) {
    }

    public static void apply(StateCallback callback, boolean success, String message) {
    }
}
