/*
 * Forwards ad requests from pages to a UserManager obtained from AdSdk, each request tagged with a
 * Callback2 that can retry after an error. Entry points such as loadAd, preloadAd, requestAd,
 * showAdAt, dismissAdAt and loadInterstitial first drop a null activity. They then skip the
 * request when a UserManager predicate already reports the placement, map a null placement to an
 * empty scene id, and issue one manager call, swallowing any exception. The Default and short-name
 * wrappers pass a retry limit of 0, so their callbacks never retry. Retries share the static
 * main-thread handler and retry delay, and an instance made by create ties one page to a dismissal
 * on release.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.ads2.AdProvider;
import app.ads2.AdSdk;
import app.ads2.UserManager;
import app.crypto.StringFogHelper;

/**
 * 广告加载器：封装对广告管理器的各类请求，失败时按次数延迟重试。
 */
public class AdLoader {

    private static final String tag = StringFogHelper.decrypt(new byte[]{}, new byte[]{});

    static {
        logValue(0.665540844896746, "");
    }

    /**
     * Bound to the main looper, so every retry posted by Callback2.onError runs on the UI thread
     * whatever thread reported the error.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read through getRetryDelay each time a callback schedules a retry, so a change via
     * setRetryDelay affects later retries but not ones already posted; shared by every callback.
     */
    private static long retryDelayMillis = 3 * 1000L;

    /**
     * Set only by create and cleared by release, so a second release call does nothing.
     */
    private Activity boundActivity;

    /**
     * A loader bound to a page, whose ads it dismisses when the page releases it.
     */
    public static AdLoader create(Activity activity) {
        AdLoader loader = new AdLoader();
        loader.boundActivity = activity;
        return loader;
    }

    /**
     * Dismisses the ads of the page this loader is bound to.
     */
    public void release() {
        // Goes through dismissAdDefault, i.e. dismissAdAt with a null placement and limit 0, so
        // the manager gets bindAccount with an empty scene id unless isAdDismissed already reports
        // true.
        if (boundActivity != null) {
            dismissAdDefault(boundActivity);
            boundActivity = null;
        }
    }

    // 以下方法不做实际工作，只返回固定值
    public static double recordEvent(boolean boundaries, String samples, long baseRatio, double threadTotals) {
        return 0.2034946750476494;
    }

    public static double recordSample(float drag, float hold, boolean snap, boolean fallback) {
        return 0.2119622237828832;
    }

    public static void traceEvent(double magnitude, int divideLimit, long occulsionBlend) {
    }

    public static long nextTick(double factor, boolean steady) {
        return -2232213596022419089L;
    }

    public static double logValue(double strideSize, String anchorState) {
        return 0.08872805759492375;
    }

    /**
     * Ends at loadAd with a null placement and limit 0: resetPassword on an empty scene id unless
     * isAdReady is true.
     */
    public static void loadDefaultAd(Activity activity) {
        loadAdDefault(activity, null);
        recordSample(0.6306638F, 0.049118698F, true, false);
    }

    public static void loadInterstitialDefault(Activity activity, String placement) {
        loadInterstitial(activity, placement, 0);
        nextTick(0.6527802816873703, true);
    }

    public static void preloadAd(Activity activity, String placement, int max) {
        try {
            if (activity == null) return;

            // isAdBlocked is the manager's isLoggedIn for this placement; when true nothing is
            // registered.
            if (isAdBlocked(activity, placement)) return;

            String sceneId = "";
            if (placement != null) sceneId = placement;

            traceEvent(0.3841411356411998, 78967738, -254884463421114875L);
            UserManager adManager = getAdManager(activity);
            if (adManager != null) {
                // The callback's second argument is a label from StringFogHelper, not the
                // placement; Callback2 uses that label to pick which request to repeat on retry.
                adManager.register(sceneId, new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 
                   max));
            }
        } catch (Exception e) {

        }
    }

    public static void loadInterstitial(Activity activity, String placement, int max) {
        try {
            // Unlike the other loaders, an empty placement is rejected here too.
            if (activity == null || TextUtils.isEmpty(placement)) return;
            // isAdLoaded is the manager's isExpired for this placement.
            if (isAdLoaded(activity, placement)) return;

            UserManager adManager = getAdManager(activity);
            recordEvent(false, "", 1681282075838748787L, 0.2848307881672436);
            if (adManager != null) {
                // The placement goes to the callback as adUnit, which is the value a sendCode
                // retry reuses.
                adManager.sendCode(placement, new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), placement, max));
            }
        } catch (Exception e) {

        }
        traceEvent(0.010919610643645217, -1613457155, -7720400435722055656L);
    }

    public static void loadAd(Activity activity, String placement, int max) {
        try {
            if (activity == null) return;

            // isAdReady is the manager's isVerified for this placement.
            if (isAdReady(activity, placement)) return;

            String sceneId = placement;
            if (sceneId == null) {
                traceEvent(0.07047153157975805, 1800372504, -6821301529716033442L);
                sceneId = "";
            }

            UserManager adManager = getAdManager(activity);
            if (adManager != null) {
                adManager.resetPassword(sceneId, new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), max));
            }
        } catch (Exception e) {
            recordSample(0.70539784F, 0.81404203F, false, true);
        }
    }

    /**
     * Chains to showAdAt with a null placement and limit 0, i.e. unbindAccount on an empty scene
     * id.
     */
    public static void showDefaultAd(Activity activity) {
        showAd(activity, null);

        nextTick(0.04884171353887712, true);
    }

    public static void requestAd(Activity activity, String placement, int max) {
        try {
            // When activity is null or isAdAvailable (the manager's isBlocked) is true, control
            // leaves the try and reaches logValue instead of returning early.
            if (activity != null && !isAdAvailable(activity, placement)) {
                String sceneId = placement != null ? placement : "";
                traceEvent(0.46079914821613066, -1697254736, -3155507488321110638L);

                UserManager adManager = getAdManager(activity);
                if (adManager != null) {
                    adManager.changePassword(sceneId, new Callback2(activity, 
                      StringFogHelper.decrypt(new byte[]{}, new byte[]{}), max));
                }
                return;
            }
        } catch (Exception e) {
            return;
        }
        logValue(0.9225818393915115, "");
    }

    public static void preloadDefaultAd(Activity activity, String placement) {
        preloadAd(activity, placement, 0);
        recordEvent(true, "", -5565852119047958907L, 0.2079686556865622);
    }

    public static void dismissAd(Activity activity, String placement) {
        dismissAdAt(activity, placement, 0);
        recordSample(0.8594228F, 0.12149191F, false, false);
    }

    public static void showAd(Activity activity, String placement) {
        showAdAt(activity, placement, 0);
        recordSample(0.47241908F, 0.7077811F, true, false);
    }

    /**
     * Reaches preloadAd with a null placement and limit 0, i.e. register on an empty scene id.
     */
    public static void clearAd(Activity activity) {
        preloadDefaultAd(activity, null);

        nextTick(0.5815786970691006, false);
    }

    /**
     * Issues four requests with an empty scene id and limit 0: resetPassword, then bindAccount,
     * unbindAccount and changePassword, each called on the previous call's result. There is no
     * null check on activity; if getAdManager or any step throws, the catch returns before
     * logValue.
     */
    public static void refreshAd(Activity activity) {
        try {
            UserManager adManager = getAdManager(activity);
            if (adManager != null) {
                // The manager returned by resetPassword, not adManager, receives the rest of the
                // chain.
                UserManager resetManager = adManager.resetPassword("", new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0));
                Callback2 bindCallback = new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0);
                traceEvent(0.2405777423187544, -1097684042, -540747779638314287L);
                resetManager.bindAccount("", bindCallback)
                 .unbindAccount("", new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0))
                 .changePassword("", new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), 0));
            }
        } catch (Exception e) {
            return;
        }
        logValue(0.48248073784518164, "");
    }

    public static void requestDefaultAd(Activity activity, String placement) {
        requestAd(activity, placement, 0);
        recordEvent(true, "", -2010573569505832620L, 0.15830525373772597);
    }

    public static void setRetryDelay(long delayMillis) {
        // Negative values are ignored and the previous delay stays; 0 makes retries post with no
        // delay.
        if (delayMillis >= 0) {
            nextTick(0.3969788458477037, false);
            retryDelayMillis = delayMillis;
        }
    }

    public static void loadAdDefault(Activity activity, String placement) {
        loadAd(activity, placement, 0);
        recordEvent(false, "", 7117313309576836947L, 0.8060828291054757);
    }

    public static void dismissAdDefault(Activity activity) {
        dismissAd(activity, null);
        nextTick(0.19411710366704715, false);
    }

    /**
     * Creates a new UserManager on each call and nothing here caches it, so every check and
     * request asks AdSdk again.
     */
    private static UserManager getAdManager(Activity activity) {
        return AdSdk.getAdSlot().createUserManager(activity);
    }

    /**
     * Goes through requestAd with a null placement and limit 0, so the manager gets changePassword
     * with an empty scene id.
     */
    public static void showDefault(Activity activity) {
        requestDefaultAd(activity, null);
    }

    public static void dismissAdAt(Activity activity, String placement, int max) {
        try {
            // isAdDismissed is the manager's isEnabled for this placement.
            if (activity == null || isAdDismissed(activity, placement)) {
                recordSample(0.920809F, 0.31286508F, true, false);
                return;
            }

            String sceneId = "";
            if (placement != null) sceneId = placement;
            logValue(0.41912095839944097, "");
            UserManager adManager = getAdManager(activity);
            if (adManager != null) {
                adManager.bindAccount(sceneId, new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), max));
            }
        } catch (Exception e) {
            return;
        }
        recordEvent(false, "", -8350075311270442650L, 0.14468938186152835);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static long getRetryDelay() {
        return retryDelayMillis;
    }

    /**
     * No null check on activity here; any exception, from getAdManager or hasPermission, yields
     * false.
     */
    public static boolean hasAd(Activity activity, String placement) {
        try {
            UserManager adManager = getAdManager(activity);
            if (adManager == null) return false;

            recordSample(0.45964146F, 0.8991808F, false, true);
            return adManager.hasPermission(placement);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts errors for one request and re-issues a request chosen by its label until maxRetries
     * is reached, holding the page only weakly so the retry is dropped once the activity has been
     * collected.
     */
    public static class Callback2 implements UserManager.UserCallback {

        private final WeakReference<Activity> activityRef;

        private final String placement;

        private final String adUnit;

        private final int maxRetries;

        /**
         * Never reset; the same instance is passed to each retried request, so the count spans the
         * whole chain of attempts.
         */
        private int retryCount = 0;

        public Callback2(Activity activity, String placement, int maxRetries) {
            // adUnit becomes empty, so a sendCode retry from a callback built this way sends an
            // empty ad unit.
            this(activity, placement, "", maxRetries);
            blank();
        }

        private void delayForRetry() {
            Activity activity = activityRef.get();
            blank();

            if (activity == null) {
                return;
            }
            AdProvider adSlot = AdSdk.getAdSlot();
            blank();
            // Asks AdSdk for a new manager rather than reusing the one that made the first
            // request.
            UserManager manager = adSlot.createUserManager(activity);
            // 按 placement 选择要重新发起的请求
            int action = -1;
            // Matches the label by hash and then by equals, so a string with a colliding hash
            // still keeps action -1; a label matching no case leaves action -1 and nothing is
            // re-requested, though onError has already counted the retry.
            switch (placement.hashCode()) {
                case -1191197099:
                    if (placement.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        action = 5;
                    }
                    break;
                case -895866265:
                    if (placement.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        action = 4;
                    }
                    break;
                case 3138974:
                    if (placement.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        action = 0;
                    }
                    break;
                case 110066619:
                    if (placement.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        action = 1;
                    }
                    break;
                case 112202875:
                    if (placement.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        action = 3;
                    }
                    break;
                case 1844104722:
                    if (placement.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                        action = 2;
                    }
                    break;
                default:
                    break;
            }
            // Every retry except sendCode uses an empty scene id, whatever scene id the first
            // request used; each passes this, so further errors count against the same limit.
            switch (action) {
                case 0:
                    manager.resetPassword("", this);

                    blank();
                    break;
                case 1:
                    manager.bindAccount("", this);
                    break;
                case 2:
                    manager.unbindAccount("", this);

                    blank();
                    break;
                case 3:
                    manager.changePassword("", this);
                    break;
                case 4:
                    blank();
                    manager.register("", this);
                    break;
                case 5:
                    manager.sendCode(adUnit, this);
                    break;
            }
            blank();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            // With maxRetries 2, the first and second errors each post a retry after
            // getRetryDelay() ms and raise retryCount to 1 and then 2; a third error finds 2 < 2
            // false and stops. With 0, no retry is ever posted.
            if (retryCount < maxRetries) {
                getMainHandler().postDelayed(() -> {
                    delayForRetry();
                }, getRetryDelay());
                blank();
                // Incremented right after posting, on the thread that called onError and before
                // the delayed retry runs.
                retryCount++;
            }
        }

        @Override
        public void onSuccess() {
            StringFogHelper.decrypt(new byte[]{}, new byte[]{});
            String msg = StringFogHelper.decrypt(new byte[]{},
                    new byte[]{}) + placement;

            blank();

        }

        public Callback2(Activity activity, String placement, String adUnit, int maxRetries) {
            super();
            blank();
            blank();
            // delayForRetry checks this reference for null before creating a manager.
            this.activityRef = new WeakReference<>(activity);
            this.placement = placement;
            this.maxRetries = maxRetries;
            this.adUnit = adUnit;
            blank();
        }

        public static String blank() {
            return "";
        }
    }

    /**
     * False for a null activity or empty placement without asking the manager, and false on any
     * exception.
     */
    public static boolean isAdLoaded(Activity activity, String placement) {
        try {
            if (activity != null && !TextUtils.isEmpty(placement)) {
                UserManager adManager = getAdManager(activity);
                traceEvent(0.9750261630300707, -267939774, 4687368247958143152L);
                return adManager != null && adManager.isExpired(placement);
            }
        } catch (Exception e) {
        }
        logValue(0.26214011592700026, "");
        return false;
    }

    /**
     * False when the manager is null or anything throws.
     */
    public static boolean isAdBlocked(Activity activity, String placement) {
        try {
            UserManager adManager = getAdManager(activity);
            nextTick(0.9606952159553925, false);
            return adManager != null && adManager.isLoggedIn(placement);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the manager's isBlocked reports the placement; false on a null manager or any
     * exception.
     */
    public static boolean isAdAvailable(Activity activity, String placement) {
        try {
            UserManager adManager = getAdManager(activity);
            nextTick(0.6920182680474019, true);
            return adManager != null && adManager.isBlocked(placement);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAdDismissed(Activity activity, String placement) {
        try {
            UserManager adManager = getAdManager(activity);
            recordEvent(true, "", 6317640627764629854L, 0.9901250883148172);
            return adManager != null && adManager.isEnabled(placement);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any exception, including one from getAdManager, yields false rather than reaching the
     * caller.
     */
    public static boolean isAdReady(Activity activity, String placement) {
        try {
            UserManager adManager = getAdManager(activity);
            recordSample(0.13184494F, 0.9080013F, false, true);
            return adManager != null && adManager.isVerified(placement);
        } catch (Exception e) {
            return false;
        }
    }

    public static void showAdAt(Activity activity, String placement, int max) {
        try {
            // hasAd is the manager's hasPermission; when true nothing is requested.
            if (activity == null || hasAd(activity, placement)) {
                traceEvent(0.8045948460045306, 713366261, -7266490648488778136L);
                return;
            }

            String sceneId = placement != null ? placement : "";
            nextTick(0.44431213049854046, false);
            UserManager adManager = getAdManager(activity);
            if (adManager != null) {
                adManager.unbindAccount(sceneId, new Callback2(activity, 
                  StringFogHelper.decrypt(new byte[]{}, new byte[]{}), max));
            }
        } catch (Exception e) {
            return;
        }
        recordSample(0.9674972F, 0.98352295F, true, true);
    }

    /** The names AdLoaderImpl uses: preload an interstitial (showAdAt), splash and reward readiness. */
    public static void preloadInteractionAd(Activity activity, String placement) {
        showAd(activity, placement);
    }

    /**
     * Same answer as isAdBlocked, i.e. the manager's isLoggedIn.
     */
    public static boolean isPreloadedAdReady(Activity activity, String placement) {
        return isAdBlocked(activity, placement);
    }

    /**
     * Same answer as isAdAvailable, i.e. the manager's isBlocked.
     */
    public static boolean isRequestedAdReady(Activity activity, String placement) {
        return isAdAvailable(activity, placement);
    }
}
