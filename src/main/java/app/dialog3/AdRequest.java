/*
 * Holds the settings of one ad call, built by chained setters that each return the same request.
 * The screen is held only weakly, and isInvalid checks it before anything is shown. Every naming
 * setter ends in setAdCode, and the two-argument forms also store extraParam, which is what isFeed
 * tests. Retry state is one-shot: canRetry is true only while autoBackup is set and neither
 * resetRetry nor resetState has run yet.
 */
package app.dialog3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * One ad call: the screen, the container a view ad is drawn into, the ad code and how to show it.
 * The screens name the ad code in many ways (placement, slot, scene, tag ...): all of them set it.
 * A second code (setPlacement(a, b), setParams, setSlotNames) makes the ad a mixed video.
 */
public class AdRequest {

    /**
     * Weak, so a request kept by a loader or callback does not keep the screen alive after it is
     * gone; getActivity then returns null.
     */
    private final WeakReference<Activity> activityRef;
    private ViewGroup container;
    private String adCode;
    private String extraParam;
    /**
     * Defaults: autoClose, skippable, autoCache, vertical and autoPlay start true; the other flags
     * start false and the numbers start at zero.
     */
    private boolean autoClose = true;
    private boolean fullScreen;
    private boolean skippable = true;
    private boolean autoCache = true;
    private boolean autoBackup;
    /**
     * Set by resetRetry and never cleared in this class, so one request object allows at most one
     * retry.
     */
    private boolean retried;
    private boolean banner;

    private int adType;
    private String adTypeName;
    private String actionId;
    private String closeData;
    private String coinDesc;
    private int multipleCount;
    private int rewardType;
    private int dialogMode;
    private int adStyle;
    private int adWidth;
    private int adHeight;
    private int adPosition;
    private boolean preload;
    private boolean vertical = true;
    private boolean autoPlay = true;
    private boolean removeOnClick;

    /**
     * adCode and container stay null until a setter or another constructor fills them.
     */
    public AdRequest(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public AdRequest(Activity activity, String adCode) {
        this(activity);
        this.adCode = adCode;
    }

    /**
     * For a view ad; the ad code still has to be set through one of the naming setters.
     */
    public AdRequest(Activity activity, ViewGroup container) {
        this(activity);
        this.container = container;
    }

    /**
     * Every naming setter below writes this same single field, so the last call wins:
     * setSlot("a").setTag("b") leaves "b".
     */
    public AdRequest setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public AdRequest adCode(String adCode) {
        return setAdCode(adCode);
    }

    public AdRequest withCode(String adCode) {
        return setAdCode(adCode);
    }

    public AdRequest setPlacement(String placement) {
        return setAdCode(placement);
    }

    public AdRequest setPlacementId(String placementId) {
        return setAdCode(placementId);
    }

    public AdRequest setPosition(String position) {
        return setAdCode(position);
    }

    public AdRequest setSlot(String slot) {
        return setAdCode(slot);
    }

    public AdRequest setSlotName(String slotName) {
        return setAdCode(slotName);
    }

    public AdRequest setScene(String scene) {
        return setAdCode(scene);
    }

    public AdRequest setTag(String tag) {
        return setAdCode(tag);
    }

    public AdRequest withTag(String tag) {
        return setAdCode(tag);
    }

    public AdRequest setAdName(String adName) {
        return setAdCode(adName);
    }

    public AdRequest setFunctionCode(String functionCode) {
        return setAdCode(functionCode);
    }

    /**
     * A null or empty extraPlacement leaves isFeed false, because isFeed tests TextUtils.isEmpty.
     */
    public AdRequest setPlacement(String placement, String extraPlacement) {
        this.extraParam = extraPlacement;
        return setAdCode(placement);
    }

    public AdRequest setParams(String adCode, String extraParam) {
        return setPlacement(adCode, extraParam);
    }

    public AdRequest setSlotNames(String slotName, String extraSlotName) {
        return setPlacement(slotName, extraSlotName);
    }

    public AdRequest setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
        return this;
    }

    public AdRequest setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public AdRequest setFullscreen(boolean fullScreen) {
        return setFullScreen(fullScreen);
    }

    /**
     * Writes the same fullScreen flag as setFullScreen and setFullscreen.
     */
    public AdRequest setSkipReport(boolean fullScreen) {
        return setFullScreen(fullScreen);
    }

    public AdRequest setSkippable(boolean skippable) {
        this.skippable = skippable;
        return this;
    }

    public AdRequest autoCache(boolean autoCache) {
        this.autoCache = autoCache;
        return this;
    }

    public AdRequest autoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
        return this;
    }

    public AdRequest banner(boolean banner) {
        this.banner = banner;
        return this;
    }

    /**
     * Null once the Activity has been garbage-collected.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    public ViewGroup getContainer() {
        return container;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * Returns the same value as getAdCode.
     */
    public String getSlotId() {
        return adCode;
    }

    public String getExtraParam() {
        return extraParam;
    }

    /**
     * True when the screen is gone: there is nothing to show the ad on.
     */
    public boolean isInvalid() {
        Activity activity = getActivity();
        // The null check comes first so that isFinishing and isDestroyed are never called on a
        // collected screen.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    /**
     * A mixed video: the request has a second code.
     */
    public boolean isFeed() {
        // Example: a null or "" second code gives false, and "x" gives true.
        return !TextUtils.isEmpty(extraParam);
    }

    /**
     * A full-screen video.
     */
    public boolean isPreloadOnly() {
        // Returns the fullScreen flag, whichever of the three full-screen setters wrote it.
        return fullScreen;
    }

    /**
     * Asks for a newly loaded ad rather than a cached one.
     */
    public boolean isFresh() {
        // autoCache starts true, so a request is fresh only after autoCache(false).
        return !autoCache;
    }

    /**
     * A banner keeps its view and reuses it.
     */
    public boolean isCacheable() {
        // isCacheable and shouldRemoveView are always opposites: banner true keeps the view, and
        // false removes it.
        return banner;
    }

    public boolean shouldRemoveView() {
        return !banner;
    }

    /**
     * A failed ad is asked for once more when the request allows a backup.
     */
    public boolean canRetry() {
        // Example: after autoBackup(true) this is true until resetRetry runs, and false from then
        // on for this object.
        return autoBackup && !retried;
    }

    public void resetRetry() {
        retried = true;
    }

    /**
     * Uses up the retry and swaps in new codes; a null argument keeps the current value, so
     * resetState(null, null) only uses up the retry.
     */
    public void resetState(String adCode, String extraParam) {
        resetRetry();
        if (adCode != null) {
            this.adCode = adCode;
        }
        // An empty string does replace the second code, which turns isFeed false, while null
        // leaves it unchanged.
        if (extraParam != null) {
            this.extraParam = extraParam;
        }
    }

    public int getAdType() {
        return adType;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public String getActionId() {
        return actionId;
    }

    public String getCloseData() {
        return closeData;
    }

    public String getCoinDesc() {
        return coinDesc;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getDialogMode() {
        return dialogMode;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isVertical() {
        return vertical;
    }

    public boolean shouldAutoPlay() {
        return autoPlay;
    }

    public boolean shouldRemoveOnClick() {
        return removeOnClick;
    }
}
