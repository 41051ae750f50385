/*
 * A RelativeLayout that shows a banner ad from the ad SDK inside itself and reloads it on a timer.
 * refresh() is the single entry point. It throttles loads to one per interval by rescheduling
 * itself. On the first load it waits for a global layout so it can build the ad instance at the
 * measured height, then calls loadAd(). loadAd() stamps the load time, shows the ad again into
 * this view and posts the next refresh. All timers share one main-looper handler, so every
 * reschedule clears pending messages first, and the activity lifecycle pauses and resumes that
 * chain.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.bootstrap.AppResources;

import app.ads.DimenUtils;

import app.ads2.SplashAdView;
import app.ads2.AdSdk;

import app.ads5.AdHelper;

import com.adsdk.lib.core.bean.AdConfig3;

/**
 * - Banner 广告位;
 */
public class BannerAdView extends RelativeLayout {

    /**
     * Runs on the main looper, so scheduled refreshes and the view work they trigger happen on the
     * UI thread.
     */
    private final Handler handler;// 更新广告的 handler
    private final String adCode;// 广告位 code
    private long intervalMillis;// 间隔时长，单位毫秒
    /**
     * Zero means never loaded or cancelled, and it lets the next refresh load at once.
     */
    private long lastLoadTime;// 上一次加载的时间

    private SplashAdView adInstance;
    private LoadCallback callback;
    private LifecycleEventObserver lifecycleObserver;
    private boolean layoutPending;// 是否已在等待布局创建广告实例

    public BannerAdView(@NonNull Context context) {
        this(context, null, 0, 0);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BannerAdView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        handler = new Handler(Looper.getMainLooper());
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.styleable.QfqBannerAdView);
        // Falls back to 30000 ms when the layout attribute is absent.
        intervalMillis = ta.getInteger(AppResources.styleable.QfqBannerAdView_qfq_interval, 30000);
        adCode = ta.getString(AppResources.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean autoLoad = ta.getBoolean(AppResources.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        ta.recycle();
        // At construction the view is not laid out yet, so this only registers the layout
        // listener.
        if (autoLoad) {
            refresh();
        }
    }

    /**
     * 设置回调
     */
    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置刷新间隔; 一调用，立即刷新
     *
     * @param intervalMillis 间隔，单位毫秒
     */
    public void setInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        refresh();
    }

    /**
     * 首次加载，或自动定时加载
     */
    public void refresh() {
        long now = SystemClock.uptimeMillis();
        // Example: interval 30000, last load at 100000, now 110000; the delay is 30000 - 110000 +
        // 100000 = 20000, so the retry lands one interval after the last load.
        if (lastLoadTime != 0 && now - lastLoadTime < intervalMillis) {
            // Keeps only one pending refresh.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(
                    this::refresh,
                    intervalMillis - now + lastLoadTime
            );
            return; // 时间间隔不够
        }

        Context context = getContext();
        // For any other context, or a finishing or destroyed activity, nothing loads and no new
        // refresh is scheduled, so the timer chain stops.
        if (context instanceof FragmentActivity
                && !((Activity) context).isFinishing()
                && !((Activity) context).isDestroyed()
        ) {
            if (adInstance == null) {// 第一次创建广告实例
                // Stops repeated refresh calls made before the first layout from stacking extra
                // listeners.
                if (layoutPending) {
                    return;
                }
                layoutPending = true;
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // One-shot: the instance is built only on the first layout pass.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        layoutPending = false;
                        FragmentActivity fragmentActivity = (FragmentActivity) context;
                        int adWidth = DimenUtils.getAdWidth(fragmentActivity.getApplicationContext());// 获取广告宽度
                        AdConfig3 config3 = new AdConfig3.Builder()
                                .adCode(adCode)
                                .adViewAcceptedSize(adWidth, getMeasuredHeight())
                                .userId(AdHelper.getDeviceToken())
                                .build();
                        adInstance = AdSdk.getAdSlot().createAdInstance(config3, fragmentActivity);
                        // The observer is created once and reused; onAttachedToWindow adds it back
                        // after a detach removed it.
                        if (lifecycleObserver == null) {
                            lifecycleObserver = (source, event) -> onLifecycleEvent(source, event);
                            fragmentActivity.getLifecycle().addObserver(lifecycleObserver);
                        }
                        loadAd();
                    }
                });
            } else {                 // 刷新广告
                loadAd();
            }
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        // Resume goes through the throttle, so a quick pause and resume does not reload early.
        if (event == Lifecycle.Event.ON_RESUME) {
            refresh();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 取消刷新广告
     */
    public void cancelRefresh() {
        handler.removeCallbacksAndMessages(null);
        // The next refresh then loads immediately instead of waiting out the interval.
        lastLoadTime = 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleObserver != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the pending refresh so no reload runs against a detached view.
        handler.removeCallbacksAndMessages(null);
        if (lifecycleObserver != null && getContext() instanceof FragmentActivity) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
        }
        if (adInstance != null) {
            // The instance itself is kept, so a later refresh after reattach reuses it.
            adInstance.destroyView();
        }
        super.onDetachedFromWindow();
    }

    private void loadAd() {
        if (adInstance == null) {
            // Reached only if the SDK returned no instance; failure is reported and no refresh is
            // scheduled.
            if (callback != null) {
                callback.onLoadResult(false);
            }
            return;
        }
        // Stamped before showing, so the interval counts from the start of the load, not from when
        // the ad appears.
        lastLoadTime = SystemClock.uptimeMillis();
        // Clears the previous ad view before the new one is shown into this layout.
        adInstance.destroyView();
        adInstance.showSplashView(this, new SplashAdView.SplashAdViewListener() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onLoadResult(false);
                }
            }

            @Override
            public void onSplashFinished() {
                if (callback != null) {
                    callback.onLoadResult(false);
                }
            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onLoadResult(true);
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onLoadResult(false);
                }
            }
        });
        // Schedules the next reload one full interval ahead, replacing any pending one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(
                this::refresh,
                intervalMillis
        );
    }

    /**
     * Banner 加载结果回调
     */
    public interface LoadCallback {
        /**
         * Banner gone / show
         */
        void onLoadResult(boolean success);
    }
}
