package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

import ad.tracking.AdCallbacks;
import app.api.AdService;
import app.api.ServiceManager;
import app.dialog3.AdRequest;

/**
 * The reward video of the check-in and newcomer flows: whether ads are off, caching the video ahead
 * and showing it through the registered AdService.
 *
 * The flows ask whether ads are off under several names (isAdDisabled, isLoaded, isReady ...) and
 * turn a "yes" into the video type -1. A video is given by its type and three ad codes; a type
 * below 0 means no video.
 */
public class AdHolder {

    private static final AdHolder INSTANCE = new AdHolder();

    private WeakReference<Activity> lastActivityRef = new WeakReference<>(null);
    private int lastType = -1;
    private String lastCode;
    private String lastExtraCode;

    public static AdHolder getInstance() {
        return INSTANCE;
    }

    public static AdHolder getState() {
        return INSTANCE;
    }

    /**
     * Ads are off when no ad service is registered or the config says to skip them.
     */
    public boolean isAdDisabled() {
        return ServiceManager.getAdService() == null || ServiceManager.getInstance().isIgnoreAdOnDebug();
    }

    public boolean isLoaded() {
        return isAdDisabled();
    }

    public boolean isReady() {
        return isAdDisabled();
    }

    public boolean isLoading() {
        return isAdDisabled();
    }

    public boolean isFeedHidden() {
        return isAdDisabled();
    }

    public boolean isFeedBlocked() {
        return isAdDisabled();
    }

    public boolean isFeedCached() {
        return isAdDisabled();
    }

    public boolean hasCoinReward() {
        return isAdDisabled();
    }

    public boolean hasRewardReady() {
        return isAdDisabled();
    }

    /**
     * Caches the video of the given type ahead and keeps it as the next one.
     */
    public void loadVideo(Activity activity, int type, String code, String extraCode, String backupCode) {
        lastActivityRef = new WeakReference<>(activity);
        lastType = type;
        lastCode = code;
        lastExtraCode = extraCode;
        preload(activity);
    }

    public void loadAd(Activity activity, int type, String code, String extraCode, String backupCode) {
        loadVideo(activity, type, code, extraCode, backupCode);
    }

    public void requestRewardAd(Activity activity, int type, String code, String extraCode, String backupCode) {
        loadVideo(activity, type, code, extraCode, backupCode);
    }

    public void showNative(Activity activity, int type, String code, String extraCode, String backupCode) {
        loadVideo(activity, type, code, extraCode, backupCode);
    }

    public void showAd(Activity activity, String code, String extraCode) {
        loadVideo(activity, 0, code, extraCode, null);
    }

    /**
     * Caches the next video again, once the last one was shown or given up.
     */
    public void preload(Activity activity) {
        if (isAdDisabled() || lastType < 0 || activity == null) {
            return;
        }
        ServiceManager.getAdService().loadBannerAd(createRequest(activity, lastCode, lastExtraCode, true));
    }

    public void showAd(Activity activity) {
        preload(activity != null ? activity : liveLastActivity());
    }

    public void close(Activity activity) {
        preload(activity != null ? activity : liveLastActivity());
    }

    public void closeAd(Activity activity) {
        preload(activity != null ? activity : liveLastActivity());
    }

    public void requestDefaultAd(Activity activity) {
        preload(activity != null ? activity : liveLastActivity());
    }

    /**
     * Shows the ad of the given type: 3 is an interstitial, reported to the finish callback; any
     * other type is a video (1 full-screen, else reward), reported to the reward listener. When
     * there is nothing to show (ads off or type below 0), the fallback runs if there is one;
     * otherwise the ad counts as watched.
     */
    public void loadRewardAd(Activity activity, int type, String code, String extraCode, String backupCode,
                             boolean autoClose, Runnable fallback,
                             AdCallbacks.AdRewardListener rewardListener, AdCallbacks.StateCallback finishCallback) {
        if (isAdDisabled() || type < 0 || activity == null) {
            if (fallback != null) {
                fallback.run();
            } else if (rewardListener != null) {
                rewardListener.onResponse(true, null);
            } else if (finishCallback != null) {
                finishCallback.onFinish(true);
            }
            return;
        }
        lastActivityRef = new WeakReference<>(activity);
        lastType = type;
        lastCode = code;
        lastExtraCode = extraCode;
        AdRequest request = createRequest(activity, code, extraCode, autoClose).setFullScreen(type == 1);
        AdService adService = ServiceManager.getAdService();
        if (type == 3 && finishCallback != null || rewardListener == null) {
            adService.loadRewardAd(request, AdCallbacks.asListener2(finishCallback));
        } else {
            adService.closeNativeAd(request, rewardListener);
        }
    }

    public void loadRewardAd(Activity activity, int type, String code, String extraCode, String backupCode,
                             Runnable fallback,
                             AdCallbacks.AdRewardListener rewardListener, AdCallbacks.StateCallback finishCallback) {
        loadRewardAd(activity, type, code, extraCode, backupCode, true, fallback, rewardListener, finishCallback);
    }

    public void showReward(Activity activity, int type, String code, String extraCode, String backupCode,
                           boolean autoClose, Runnable fallback,
                           AdCallbacks.AdRewardListener rewardListener, AdCallbacks.StateCallback finishCallback) {
        loadRewardAd(activity, type, code, extraCode, backupCode, autoClose, fallback, rewardListener, finishCallback);
    }

    public void requestAd(Activity activity, int type, String code, String extraCode, String backupCode,
                          boolean autoClose, Runnable fallback,
                          AdCallbacks.AdRewardListener rewardListener, AdCallbacks.StateCallback finishCallback) {
        loadRewardAd(activity, type, code, extraCode, backupCode, autoClose, fallback, rewardListener, finishCallback);
    }

    public void requestAdWithFallback(Activity activity, int type, String code, String extraCode, String backupCode,
                                      Runnable fallback,
                                      AdCallbacks.AdRewardListener rewardListener, AdCallbacks.StateCallback finishCallback) {
        loadRewardAd(activity, type, code, extraCode, backupCode, true, fallback, rewardListener, finishCallback);
    }

    private Activity liveLastActivity() {
        Activity activity = lastActivityRef.get();
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }

    private AdRequest createRequest(Activity activity, String code, String extraCode, boolean autoClose) {
        AdRequest request = new AdRequest(activity, code).setAutoClose(autoClose);
        if (extraCode != null) {
            request.setPlacement(code, extraCode);
        }
        return request;
    }
}
