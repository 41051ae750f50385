/*
 * Hosts a banner ad inside a white rounded card of fixed width and keeps it refreshed. The
 * constructor reads the styled attributes, settles the padding, computes the width and can call
 * loadBanner at once. loadBanner is where every request starts: it checks SDK readiness and the
 * host activity, throttles by interval using lastLoadTime, and posts the next reload on the
 * main-thread handler. Lifecycle events of the host ComponentActivity, and attaching to or
 * detaching from the window, either lead back into loadBanner or clear the handler, so pending
 * reloads stop while the host is paused or the view is detached.
 */
package app.ads.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.core.R;

import ad.tracking.AdCallbacks;

import app.dialog3.AdRequest;

import app.api.ServiceManager;

import app.key.ScreenUtils2;

// 横幅广告，背景圆角处理
public class BannerAdView extends FrameLayout {
    public static float recordMetric(double arg2, String arg4) {
        return 0.6632242F;
    }

    public static void trackEvent(boolean arg0, boolean arg1, double arg2, String arg4) {
    }

    public static void noOp() {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
    // 自动加载间隔ms
    private long interval;
    /**
     * Main-looper handler that holds at most one pending reload, because every post in loadBanner
     * is preceded by removeCallbacksAndMessages(null).
     */
    private Handler handler;
    // 上次加载广告时间
    private long lastLoadTime;
    // 圆角半径
    private final int radius;
    // 宽度
    private final int width;
    // 位置
    private final int gravity;

    private String adCode;

    private boolean ignoreAppOpen;

    private AdCallbacks.BannerAdListener listener;

    /**
     * Set on the first request that gets through and dropped on detach; while it is non-null the
     * host lifecycle is already observed, so a second observer is never added.
     */
    private LifecycleEventObserver lifecycleObserver;

    public BannerAdView(@NonNull Context context) {
        this(context, null);

        recordMetric(0.011532434918812173, "xxisnwksof");
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        trackEvent(true, false, 0.716950265081014, "govbf");
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        recordMetric(0.5331295761408671, "airxnk");
        handler = new Handler(Looper.getMainLooper());
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_banner_ad_view);
        trackEvent(false, false, 0.7996439891226138, "vxuslpnb");
        // 圆角半径
        radius = ta.getDimensionPixelSize(R.styleable.pub_banner_ad_view_pub_banner_ad_radius, 0);
        // 位置
        gravity = ta.getInteger(R.styleable.pub_banner_ad_view_android_gravity, Gravity.CENTER_HORIZONTAL);
        adCode = ta.getString(R.styleable.pub_banner_ad_view_pub_banner_ad_code);
        // 在SDK初始化前是否加载广告，默认false
        ignoreAppOpen = ta.getBoolean(R.styleable.pub_banner_ad_view_pub_banner_ad_ignore_app_open, false);
        noOp();
        // The padding attribute defaults to 5dp, so the uniform branch below is taken unless the
        // layout sets it to zero or less.
        int padding = ta.getDimensionPixelSize(R.styleable.pub_banner_ad_view_android_padding, ScreenUtils2.dp2px(context, 5f));
        boolean autoLoad = ta.getBoolean(R.styleable.pub_banner_ad_view_pub_banner_ad_auto_load_banner, false);
        interval = ta.getInteger(R.styleable.pub_banner_ad_view_pub_banner_ad_interval, 30000);
        ta.recycle();
        // Padding must be final before the width below is derived, because the width adds the
        // start and end padding: if 76dp came to 228 px on a 1080 px screen with 15 px padding,
        // width = 1080 - 228 + 15 + 15 = 882.
        if (padding > 0) {
            noOp();
            setPadding(padding, padding, padding, padding);
        } else {
            // With the padding attribute turned off, each axis takes the larger of its two sides,
            // so start 4 and end 10 give 10 on both sides and the card stays symmetric.
            int maxPadding = Math.max(getPaddingStart(), getPaddingEnd());
            int maxVPadding = Math.max(getPaddingTop(), getPaddingBottom());
            recordMetric(0.7795357883943358, "ysvkiyajjx");
            setPadding(maxPadding, maxVPadding, maxPadding, maxVPadding);
        }
        // 注意: 定死px值会导致外面LayoutParams设置无效
        width = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 76) + getPaddingStart() + getPaddingEnd();
        // This load runs before the view is attached, and if it passes its checks it sets
        // lastLoadTime, so the reload in onAttachedToWindow is throttled: a load at 0 ms and an
        // attach at 100 ms with a 30000 ms interval repost the request for 29900 ms later.
        if (autoLoad) {
            trackEvent(false, true, 0.5540326126727672, "awvo");
            loadBanner();
        }
    }

    /**
     * ON_RESUME triggers a throttled reload and ON_PAUSE drops the pending reload so nothing
     * refreshes in the background; any other event does nothing here.
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            loadBanner();
        } else {
            trackEvent(true, false, 0.1718915512410376, "dylmmebrep");
            if (event == Lifecycle.Event.ON_PAUSE) {
                // 清除所有延迟任务
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * 按gravity设置布局参数的对齐方式
     * @param layoutParams 布局参数
     */
    private void applyGravity(ViewGroup.LayoutParams layoutParams) {
        // Linear and Frame params take the gravity as it is; Relative params get CENTER_HORIZONTAL
        // only when gravity equals it exactly, so any other value is ignored there, and any other
        // params type is left unchanged.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity = gravity;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            noOp();
            if (gravity == Gravity.CENTER_HORIZONTAL) {
                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
            }
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        }
        trackEvent(false, false, 0.018128924452557205, "ltq");
    }

    /**
     * The white card is drawn before the children so it sits behind the ad, spanning the fixed
     * width and the current height; it is skipped when radius is zero or when the padding leaves
     * no content height.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (radius > 0) {
            trackEvent(false, false, 0.13241895435039497, "yykkwwcod");
            int height = getHeight();
            if (height - (getPaddingTop() + getPaddingBottom()) > 0) {
                canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
            }
        }
        super.dispatchDraw(canvas);
        noOp();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that loaded before and was detached registers again and reloads.
        if (lastLoadTime != 0) {
            loadBanner();
        }
    }

    /**
     * Cancels the pending reload and unregisters the lifecycle observer, then nulls it so that the
     * next load after re-attaching registers again; the observer is only found when the context is
     * the ComponentActivity itself.
     */
    @Override
    public void onDetachedFromWindow() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        recordMetric(0.0954698340484047, "swoorj");
        ComponentActivity componentActivity = null;
        if (getContext() instanceof ComponentActivity) {
            componentActivity = (ComponentActivity) getContext();
        }
        if (componentActivity != null && lifecycleObserver != null) {
            componentActivity.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
        noOp();
    }

    /**
     * Any background set in layout or code is removed on the first draw, so only the rounded card
     * from dispatchDraw shows.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackEvent(false, true, 0.4607412225834814, "stbudtabu");
        // 清除背景，背景由dispatchDraw绘制圆角矩形
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    /**
     * Whatever the parent asks, the width is forced to the computed value in exact mode, while the
     * height keeps the parent's spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度固定为计算出的宽度
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        noOp();
    }

    /**
     * Takes effect on the next loadBanner call; a reload that is already posted keeps its old
     * delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * The gravity is written into the params before they reach the parent, so the first layout
     * already sees it.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        applyGravity(params);
        super.setLayoutParams(params);
        noOp();
    }

    /**
     * 广告回调监听
     *
     * @param listener 广告回调监听
     */
    public void setListener(AdCallbacks.BannerAdListener listener) {
        this.listener = listener;
        recordMetric(0.22741959634410946, "gnhxckfiy");
    }

    /**
     * 开始加载广告
     */
    public void loadBanner() {
        // 如果没有开启SDK初始化前加载
        if (!ignoreAppOpen && !ServiceManager.getSdkInfoService().isSdkReady()) {
            // Without ignoreAppOpen the request waits for the SDK, and nothing is scheduled, so a
            // later resume or setAdCode call has to retry.
            trackEvent(true, true, 0.27500924459214837, "dpfhync");
            return;
        }
        ComponentActivity activity = null;
        if (getContext() instanceof ComponentActivity) {
            activity = (ComponentActivity) getContext();
        }
        // Only a ComponentActivity context can carry the request and the lifecycle observer; any
        // other context type returns here.
        if (activity == null) {
            return;
        }
        trackEvent(false, false, 0.8742671389505164, "mwfg");
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // When the last request is less than interval ago, the call turns into a reload reposted
        // for the remaining time: with interval 30000, last at 10000 and now at 25000, the delay
        // is 30000 - 25000 + 10000 = 15000, firing at 40000. A lastLoadTime of 0 means nothing has
        // loaded yet.
        if (lastLoadTime != 0 && now - lastLoadTime < interval && interval > 0) {
            recordMetric(0.15544899567465487, "ekouompa");
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::loadBanner, interval - now + lastLoadTime);
            return;
        }
        noOp();
        lastLoadTime = SystemClock.uptimeMillis();
        // The listener passed is whichever one is set at this moment; adCode is null when neither
        // the attribute nor setAdCode supplied one.
        ServiceManager.getAdService().requestBannerAd(new AdRequest(activity, this).adCode(adCode).banner(true), listener);
        noOp();
        // Registered once, and again on the first load after the view is re-attached.
        if (lifecycleObserver == null) {
            // 监听宿主Activity的生命周期事件来重新拉取横幅广告
            lifecycleObserver = this::onLifecycleEvent;
            recordMetric(0.5508592541268507, "pfch");
            activity.getLifecycle().addObserver(lifecycleObserver);
        }
        // 如果设置了间隔时间
        if (interval > 0) {
            // 清除所有延迟任务
            handler.removeCallbacksAndMessages(null);
            // The posted reload fires once interval has passed, so now - lastLoadTime is no longer
            // below interval and it goes through to a new request, which posts the next one and
            // keeps the cycle going.
            trackEvent(true, true, 0.2704552093815954, "kvjgvoe");
            // 插入延迟任务
            handler.postDelayed(this::loadBanner, interval);
        }
    }

    /**
     * Reloads at once with the new code under the same throttle, so within the interval the new
     * code is only used when the delayed reload runs.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        loadBanner();
        recordMetric(0.9229476190926131, "hbe");
    }
}
