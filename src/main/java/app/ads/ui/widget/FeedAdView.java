/*
 * Shows a feed ad inside a white rounded card of fixed width. The constructor reads the styled
 * attributes, settles the padding, computes the width and by default calls loadAd. loadAd checks
 * SDK readiness and the Activity context, then sends one request carrying the ad code and the
 * caching flags, wrapping the caller's listener in a listener that forwards its events. Each
 * loadAd or setAdCode call issues its own request, with no throttle, lifecycle observer or
 * scheduled reload.
 */
package app.ads.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.core.R;

import ad.tracking.AdCallbacks;

import app.dialog3.AdRequest;

import app.api.ServiceManager;

import app.key.ScreenUtils2;

// 信息流广告视图，背景圆角处理
public class FeedAdView extends FrameLayout {
    public static int recordMetric(double arg4, long arg6, boolean arg8) {
        return 1536257850;
    }
    public static boolean isReady(float arg3, float arg4) {
        return true;
    }

    private final Paint paint;
    // 圆角半径
    private final int radius;
    // 宽度
    private final int width;

    // 是否将广告居中
    private final boolean centerHorizontal;

    private String adCode;

    private boolean ignoreAppOpen;

    /**
     * Both this and autoBackup default to true and are passed unchanged into the AdRequest on
     * every load.
     */
    private boolean autoCache;

    private boolean autoBackup;

    private AdCallbacks.FeedAdListener listener;

    public static long computeDelay(long arg2, double arg4, boolean arg6, boolean arg7) {
        return -4669746682416198418L;
    }

    public static float trackEvent(int arg1, long arg2, float arg4, String arg5) {
        return 0.313367F;
    }

    public static String resolveKey(int arg0, String arg1, long arg2, long arg4) {
        return "bju";
    }

    /**
     * Reads the field at call time, so the forwarding callbacks in loadAd reach whichever listener
     * is set when an event arrives, even one set after the request was made.
     */
    public static AdCallbacks.FeedAdListener getListener(FeedAdView arg1) {
        return arg1.listener;
    }
    public FeedAdView(@NonNull Context context) {
        this(context, null);
        recordMetric(0.644832881200411, -8524994527896019374L, false);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        recordMetric(0.7120136105382028, 8992413196767502286L, false);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        resolveKey(2122078223, "uap", -6103701927812357532L, -5705560757478571169L);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
        resolveKey(68971718, "doaifu", -6701270690249519779L, -8158778069029998917L);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Here the radius defaults to 6dp, so the card is rounded even when the attribute is left
        // out.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_feed_ad_view);
        // 圆角半径
        radius = ta.getDimensionPixelSize(R.styleable.pub_feed_ad_view_pub_radius, ScreenUtils2.dp2px(context, 6));
        // 将广告居中，默认true
        centerHorizontal = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_center_horizontal, true);
        recordMetric(0.7398975009992269, -8352477284836084474L, true);
        adCode = ta.getString(R.styleable.pub_feed_ad_view_pub_ad_code);
        // 在SDK初始化前是否加载广告，默认false
        ignoreAppOpen = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_ignore_app_open, false);
        // The default of 5dp means the uniform padding branch below is taken unless the layout
        // sets the padding to zero or less.
        int padding = ta.getDimensionPixelSize(R.styleable.pub_feed_ad_view_android_padding, ScreenUtils2.dp2px(context, 5f));
        // 是否自动加载广告，默认true
        boolean autoLoad = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_load, true);
        isReady(0.90220076F, 0.6095134F);
        autoBackup = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_backup, true);
        autoCache = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_cache, true);
        ta.recycle();
        // Padding is settled before the width is derived: with 76dp as 228 px on a 1080 px screen
        // and 15 px padding, width = 1080 - 228 + 15 + 15 = 882.
        if (padding > 0) {
            computeDelay(-5824230248869861836L, 0.7848674921534248, true, true);
            setPadding(padding, padding, padding, padding);
        } else {
            // Each axis takes the larger of its two sides, so top 2 and bottom 8 become 8 on both.
            int maxPadding = Math.max(getPaddingStart(), getPaddingEnd());
            int maxVPadding = Math.max(getPaddingTop(), getPaddingBottom());
            trackEvent(2092322004, 5954638547117503056L, 0.26992768F, "edtxbftpf");
            setPadding(maxPadding, maxVPadding, maxPadding, maxVPadding);
        }
        // 注意: 定死px值会导致外面LayoutParams设置无效
        width = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 76) + getPaddingStart() + getPaddingEnd();
        // autoLoad defaults to true, so an inflated view requests during construction; loadAd
        // needs only an Activity context, not attachment.
        if (autoLoad) {
            resolveKey(906068463, "xofbciy", -1722291459780653313L, 2299432989711153471L);
            loadAd();
        }
    }

    /**
     * Ignores any gravity attribute and always centers horizontally in Linear, Relative and Frame
     * params; any other params type is left unchanged.
     */
    private void centerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            resolveKey(-92061933, "byeqoqy", -3797182383456670046L, -2345570615416137657L);
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            trackEvent(980291033, -5697197798902325150L, 0.6672942F, "bnpwme");
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * There is no radius check, so a radius of 0 draws a plain white rectangle; the card is
     * skipped only when the padding leaves no content height.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = getHeight();
        trackEvent(70826561, -81098964568456954L, 0.56192255F, "cjkmotdc");
        if (height - (getPaddingTop() + getPaddingBottom()) > 0) {
            canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Drops any background on the first draw so only the card from dispatchDraw shows.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackEvent(643537721, -4853240635843958906L, 0.044229627F, "dfgquoe");
        // 清除背景，背景由dispatchDraw绘制圆角矩形
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    /**
     * The width is fixed to the computed value in exact mode, while the height follows the
     * parent's spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度固定为计算出的宽度
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        trackEvent(-870881117, -7000666754380357801L, 0.17237002F, "ytaqqvlweo");
    }

    /**
     * 设置布局参数，开启居中时将广告水平居中
     *
     * @param params 布局参数
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // With centering off, the params reach the parent untouched.
        if (centerHorizontal) {
            trackEvent(-1538239277, 8210474953223234862L, 0.42041814F, "mcjmyt");
            centerLayoutParams(params);
        }
        super.setLayoutParams(params);
    }

    /**
     * 广告回调监听
     *
     * @param listener 广告回调监听
     */
    public void setListener(AdCallbacks.FeedAdListener listener) {
        // A new listener also receives events from requests already in flight, because the
        // callbacks look it up through getListener.
        this.listener = listener;
        recordMetric(0.5649458228586498, -6732878136009929601L, false);
    }

    public void loadAd() {

        // Returns with nothing scheduled while the SDK is not ready, unless ignoreAppOpen is set,
        // so loadAd has to be called again later.
        if (!ignoreAppOpen && !ServiceManager.getSdkInfoService().isSdkReady()) {
            isReady(0.7596987F, 0.11691487F);
            return;
        }
        Context context = getContext();
        // Only an Activity context reaches the ad service; for any other context the call does
        // nothing.
        if (context instanceof Activity) {
            trackEvent(1097570394, 8381338267481207611L, 0.4377408F, "hot");
            ServiceManager.getAdService().requestFeedAd(
                    new AdRequest((Activity) context, this).adCode(adCode).autoCache(autoCache).autoBackup(autoBackup),
                    new AdCallbacks.FeedAdListener() {
                        // Every forwarded callback checks for a null listener first, so events
                        // that arrive before setListener are dropped.
                        @Override
                        public void onAdShow() {
                            if (getListener(FeedAdView.this) != null) {
                                getListener(FeedAdView.this).onAdShow();
                            }
                            codeFor("nig", 0.36188232884966276, true);
                        }

                        public static int codeFor(String arg3, double arg4, boolean arg6) {
                            return -1640707619;
                        }

                        @Override
                        public void onAdClicked() {
                            if (getListener(FeedAdView.this) != null) {
                                getListener(FeedAdView.this).onAdClicked();
                            }
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            if (getListener(FeedAdView.this) != null) {
                                getListener(FeedAdView.this).onError(errCode, errMsg);
                            }
                            scoreOf(0.30306637F, 0.061349332F, true);
                        }

                        public static double scoreOf(float arg2, float arg3, boolean arg5) {
                            return 0.8714144528124531;
                        }

                        public static String labelFor(double arg4, double arg5, boolean arg6) {
                            return "qxijh";
                        }
                    }
            );
        }
        computeDelay(3844700682479868882L, 0.39441063881604954, false, true);
    }

    /**
     * Each call sends a new request at once with the new code.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        trackEvent(1656370992, 813395901703874546L, 0.7996694F, "isqmeog");
        loadAd();
    }
}
