/*
 * Runs one splash-ad flow per process. init loads a SplashConfig from preferences or the given
 * defaults and registers a login callback. registerAppLifecycle watches the process going to the
 * background and returning to the foreground, and relaunches the splash activity through
 * launchSplash, which checks a whitelist, a filter and an ignore rule before starting it. showAd
 * sizes an ad request to the screen, arms a main-thread load timeout on the default path, loads
 * the banner and reports shows and closes to the registered listeners. The singleton's adShowing,
 * clickPending, currentSource and timeout message are shared by these paths, and closeSplash
 * resets them, then notifies and drops every listener.
 */
package ad.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.sdk.core.splash.activity.SplashActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.sdk.login.core.WechatLoginManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.ads.AppInfoUtils;
import app.ads.DeviceStatus;
import app.ads.ScreenUtil;

import app.ads2.BannerAd;
import app.ads2.AdSdk;

import callback.LoginCallback;
import callback.AdResponseListener;
import callback.CallbackDefaults;

import app.ads5.AdHelper;

import app.crypto.StringFogHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.ad.AdManager;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

import com.adsdk.lib.core.bean.AdConfig3;

/**
 * 开屏业务：初始化、拉取/展示广告、点击与超时、退后台返前台重拉开屏等。
 */
public class SplashAdManager {

    /** 主渠道 */
    public static final String PRIMARY_SOURCE = StringFogHelper.decrypt(
            new byte[]{}, new byte[]{});

    /** 备用渠道 */
    public static final String SECONDARY_SOURCE = StringFogHelper.decrypt(
            new byte[]{}, new byte[]{});

    /**
     * Preference key under which a SplashConfig is cached as JSON; loadConfig reads it.
     */
    private static final String PREF_KEY_CONFIG = StringFogHelper.decrypt(
            new byte[]{}, new byte[]{});

    public static final String FALLBACK_SOURCE = StringFogHelper.decrypt(
            new byte[]{}, new byte[]{});

    private static final String TAG = SplashAdManager.class.getSimpleName();

    /**
     * Eager singleton; the private constructor keeps this the only instance.
     */
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    /**
     * Listeners are notified on show and on close; closeSplash empties the list, so each
     * registration gets at most one onClosed.
     */
    private final List<CallbackDefaults> listeners = new ArrayList<>();

    /** 是否正在加载或展示开屏广告 */
    private boolean adShowing = false;
    /**
     * Set by a foreground-triggered relaunch and cleared when the ad shows or the splash closes;
     * read through isClickPending.
     */
    private boolean clickPending = false;
    /**
     * Stays null until init runs in the main process, so getLoadTimeout and isTimeoutExceeded use
     * their fallbacks until then.
     */
    private SplashConfig config;

    /** 最近一次展示的渠道，用于选择下一次拉起的渠道 */
    private String currentSource;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int state = 1;

    /**
     * System.nanoTime() at the last ON_STOP. Zero means no background period is recorded, and
     * every ON_START resets it to zero.
     */
    private long lastBackgroundTime;
    private AdResponseListener adFilter;

    /**
     * what-code of the load-timeout message; when it fires, the handler closes the splash with
     * type 4.
     */
    private static final int MSG_TIMEOUT = 46;
    /**
     * Bound to the main looper, so the timeout close runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIMEOUT) {
                closeSplash(4);
            }
        }
    };

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    private SplashAdManager() {
    }

    /**
     * 网络可用时监听应用前后台，切回前台后按需拉起开屏。
     */
    public void registerAppLifecycle(Application application, boolean enabled) {
        // Both conditions are checked only once. If there is no network at this moment, no
        // observer is added for the life of the process.
        if (!enabled || !DeviceStatus.isConnected()) return;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                lastBackgroundTime = System.nanoTime();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                // Relaunches only when the user is logged in, the app stayed in the background
                // longer than the limit, no ad is in progress and the splash activity is not
                // already active. getSourceKey picks the alternating source.
                if (WechatLoginManager.getInstance().isLoggedIn() && isTimeoutExceeded()
                        && !adShowing && !SplashActivity.active) {
                    clickPending = true;
                    launchSplash(application, getSourceKey());
                }
                // Reset so that a later ON_START without an ON_STOP does not measure a stale
                // interval.
                lastBackgroundTime = 0L;
            }
        });
    }

    public void setAdFilter(AdResponseListener listener) {
        this.adFilter = listener;
    }

    public void setAdShowing(boolean isAdShowing) {
        this.adShowing = isAdShowing;
    }

    public boolean isClickPending() {
        return clickPending;
    }

    public void addListener(CallbackDefaults listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are ignored so that one listener is not notified twice.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    public void addListenerAt(int index, CallbackDefaults listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) return;
        // index follows List.add(int, E); a value outside 0..size() throws
        // IndexOutOfBoundsException.
        listeners.add(index, listener);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public AdResponseListener getAdFilter() {
        return adFilter;
    }

    public SplashConfig getConfig() {
        return config;
    }

    public void init(Application application, SplashConfig configuration) {
        // Other processes return here and keep config null.
        if (!AppInfoUtils.isMainProcess(application)) {
            return;
        }
        loadConfig(application, configuration);
        WechatLoginManager.getInstance().addCallback(new LoginCallback(this, application));
    }

    public long getLoadTimeout() {
        // For example, a configured 0 or a negative value gives 15000 ms, and 3000 gives 3000 ms.
        return config != null && config.getLoadSplashTimeout() > 0
                ? config.getLoadSplashTimeout() : (long) 15000;
    }

    /** 使用默认 SplashConfig 调用 {@link #init(Application, SplashConfig)} */
    public void initWithDefaults(Application application) {
        init(application, null);
    }

    /**
     * Alternates the source: null gives primary, primary gives secondary, and any other value
     * gives primary. currentSource changes only in onAdShow.
     */
    public String getSourceKey() {
        if (currentSource == null) {
            return PRIMARY_SOURCE;
        }
        if (currentSource.equals(PRIMARY_SOURCE)) {
            return SECONDARY_SOURCE;
        }
        return PRIMARY_SOURCE;
    }

    public void showSplash(Activity activity, ViewGroup viewGroup, String adCode,
                           boolean isOtherSplash) {
        showAd(activity, viewGroup, adCode, null, isOtherSplash);
    }

    public void showSplashSimple(Activity activity, ViewGroup viewGroup, String adCode) {
        showSplash(activity, viewGroup, adCode, true);
    }

    public void showSplashOther(Activity activity, ViewGroup viewGroup, String adCode,
                                boolean isOtherSplash, boolean useDefaultId) {
        // When useDefaultId is true, a fixed id is passed. showAd then takes the by-id path, which
        // arms no timeout.
        showAd(activity, viewGroup, adCode,
                useDefaultId ? StringFogHelper.decrypt(
                        new byte[]{}, new byte[]{}) : null, isOtherSplash);
    }

    /** 切到后台的时长是否超过配置的最大值（支持配置时才计算） */
    public boolean isTimeoutExceeded() {
        // Returns false before init and when the config does not enable the check.
        if (config == null || !config.isSupportTimeoutStarted()) return false;
        if (lastBackgroundTime == 0) {
            return false;
        }
        // Converts nanoseconds to milliseconds. For example, an ON_STOP 20,000,000,000 ns ago
        // gives 20000 ms, which exceeds a maxTimeout of 10000.
        return (System.nanoTime() - lastBackgroundTime) / 1000000L > config.getMaxTimeout();
    }

    /**
     * Close types passed in this class: 0 for skip or an ignored code, 1 for an ad close or SDK
     * timeout, 2 for a load failure, 3 for a blocked launch, 4 for the handler timeout.
     */
    public void closeSplash(int closeType) {
        adShowing = false;
        clickPending = false;
        // 加载超时（4）由 handler 触发，无需再取消
        if (closeType != 4) {
            cancelTimeout();
        }
        // Removing through the iterator makes listeners one-shot without a
        // ConcurrentModificationException.
        Iterator<CallbackDefaults> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onClosed(closeType);
            iterator.remove();
        }
    }

    private void loadConfig(Context context, SplashConfig defaults) {
        // A cached JSON config takes precedence over the passed defaults. The final fallback means
        // config is never null after init.
        String json = QfqPreferencesUtil.getString(context, PREF_KEY_CONFIG);
        SplashConfig cached = QfqStringUtil.fromJson(json, SplashConfig.class);
        if (cached != null) {
            config = cached;
        } else {
            config = defaults;
        }
        if (config == null) {
            config = new SplashConfig();
        }
    }

    private void cancelTimeout() {
        if (!handler.hasMessages(MSG_TIMEOUT)) {
            return;
        }
        // Clears every pending message and callback on this handler, not only the timeout.
        handler.removeCallbacksAndMessages(null);
    }

    /** 开屏展示后通知所有监听器 */
    private void notifyListenersShown(String adCode, String domain, String adChannel) {
        // Once the ad shows, the load timeout no longer applies. Listeners stay registered so they
        // still receive onClosed later.
        cancelTimeout();
        for (CallbackDefaults listener : listeners) {
            listener.onShown(adCode, domain, adChannel);
        }
    }

    public static void launchSplashDefault(Context context) {
        launchSplash(context, null);
    }

    public static void launchSplash(Context context, String sourceKey) {
        // The whitelist applies only to the two rotating sources. If the top activity's class is
        // listed, the launch is skipped without calling closeSplash.
        if (PRIMARY_SOURCE.equals(sourceKey) || SECONDARY_SOURCE.equals(sourceKey)) {
            ComponentName topActivity = ScreenUtil.getTopActivity(context);
            if (topActivity != null) {
                String cls = topActivity.getClassName();
                for (String entry : getSplashWhiteList()) {
                    if (entry.equals(cls)) return;
                }
            }
        }

        AdResponseListener adFilter = getInstance().getAdFilter();
        // A blocked launch calls closeSplash(3), so listeners that are waiting are released.
        if (adFilter != null && !adFilter.isAllowed(sourceKey)) {
            getInstance().closeSplash(3);
            return;
        }
        if (AdManager.getInstance().isIgnoreAd(sourceKey)) {
            getInstance().closeSplash(3);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), sourceKey);
        // Requires init to have run; before that, getConfig() returns null and this line throws a
        // NullPointerException.
        Intent intent = new Intent(context, getInstance().getConfig().getSplashActivity());
        // FLAG_ACTIVITY_NO_ANIMATION
        intent.addFlags(65536);
        intent.putExtras(bundle);
        ScreenUtil.startActivity(context, intent);
        // With an Activity context, the transition animation is also turned off.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static Set<String> getSplashWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    public static String getTag() {
        return TAG;
    }

    @SuppressLint("AllowAllHostnameVerifier")
    private void showAd(Activity activity, ViewGroup viewGroup, String adCode,
                        String adId, boolean isOtherSplash) {
        // An ignored ad code closes at once with type 0.
        if (AdManager.getInstance().isIgnoreAd(adCode)) {
            closeSplash(0);
            return;
        }
        // Height is screen height plus getWindowFlag minus the container's bottom padding. For
        // example, 2340 + 80 − 120 = 2300.
        int adViewHeight = QfqDensityUtil.getScreenHeight(activity.getApplicationContext())
                + AdHelper.getWindowFlag(activity) - viewGroup.getPaddingBottom();

        AdConfig3 config = new AdConfig3.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(
                        QfqDensityUtil.getScreenWidth(activity.getApplicationContext()),
                        adViewHeight)
                .isOtherSplash(isOtherSplash)
                .build();

        BannerAd bannerAd;
        // Only the default path arms the timeout. If a timeout is already pending, the call
        // returns without loading, so two default loads do not overlap. The by-id retry keeps the
        // timeout already armed.
        if (TextUtils.isEmpty(adId)) {
            if (handler.hasMessages(MSG_TIMEOUT)) {
                return;
            }
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, getLoadTimeout());
            bannerAd = AdSdk.getAdSlot().createBanner(config, activity);
        } else {
            bannerAd = AdSdk.getAdSlot().createBannerById(config, adId, activity);
        }

        // The SDK returned no banner, so the splash closes as a load failure.
        if (bannerAd == null) {
            closeSplash(2);
            return;
        }

        QfqStatistics.create(StringFogHelper.decrypt(
                new byte[]{}, new byte[]{})).send();

        // Reads the manager's SplashConfig through this.config, because the local AdConfig3
        // shadows the field name.
        boolean cacheEnabled = this.config != null && this.config.isShouldCache();
        // Set before loading so that onForeground will not relaunch while this ad is pending.
        adShowing = true;
        bannerAd.loadBanner(viewGroup, new BannerAd.BannerAdListener() {

            @Override
            public void onAdShow(final String adInfo, final String adChannel) {
                clickPending = false;
                // Only these codes update currentSource, which drives the alternation in
                // getSourceKey.
                if (adCode.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))
                        || adCode.equals(StringFogHelper.decrypt(new byte[]{}, new byte[]{}))) {
                    currentSource = adCode;
                }
                notifyListenersShown(adCode, adInfo, adChannel);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onTimeout() {
                closeSplash(1);
            }

            @Override
            public void onSkip() {
                closeSplash(0);
            }

            @Override
            public void onError(int errorCode, String message) {
                Log.e(SplashAdManager.getTag(), StringFogHelper.decrypt(
                        new byte[]{}, new byte[]{}) + errorCode
                        + StringFogHelper.decrypt(
                        new byte[]{}, new byte[]{}) + message
                        + StringFogHelper.decrypt(
                        new byte[]{}, new byte[]{}));
                // The first error retries once with a fixed id. An error on that retry has a
                // non-empty adId and closes with type 2, so there is at most one retry.
                if (TextUtils.isEmpty(adId)) {
                    // 从主id加载失败，尝试固定 id
                    showAd(activity, viewGroup, adCode,
                            StringFogHelper.decrypt(
                                    new byte[]{}, new byte[]{}), isOtherSplash);
                } else {
                    closeSplash(2);
                }
            }

            @Override
            public void onAdClose() {
                closeSplash(1);
            }
        }, cacheEnabled);

        // Ties the banner to the activity's lifecycle. On destroy, the observer removes itself,
        // the banner is destroyed and adShowing is cleared without notifying listeners.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(
                    new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source,
                                           @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        bannerAd.destroy();
                        if (adShowing) {
                            adShowing = false;
                        }
                    }
                }
            });
        }
    }
}
