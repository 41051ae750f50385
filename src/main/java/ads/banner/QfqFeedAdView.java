/*
 * Hosts a banner ad inside a padded card of fixed width with a white rounded backdrop. The
 * constructor reads the styleable attributes, evens out the padding, derives adWidth and, when
 * qfq_auto_load is true, calls loadAd at once. onMeasure and dispatchDraw both use adWidth, so the
 * card and its backdrop share one width. loadAd passes this view as the container to
 * AdManager2.loadBannerAd and relays show, click and error callbacks to whatever listener is set
 * when each one arrives.
 */
package ads.banner;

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

import app.core.ads.R;
import app.ads.manager.AdManager2;

import app.ads7.AdConfig2;
import app.ads7.BaseAdListener;

import app.ads2.NativeAd2;

import app.ads.DeviceStatus;
import app.ads.DimenUtils;

public class QfqFeedAdView extends FrameLayout {
    private boolean autoBackup;
    private boolean autoCache;
    private final boolean centerHorizontal;
    private final int cornerRadius;
    private String adCode;
    private boolean ignoreAppOpen;

    /**
     * Read only when a callback fires, so a listener set after the constructor's auto-load still
     * gets that load's events.
     */
    private NativeAd2.NativeAdListener listener;
    private final Paint backgroundPaint;
    /**
     * Width in pixels used both for measuring and for the backdrop; it is set once in the
     * constructor, so later padding changes do not alter it.
     */
    private final int adWidth;

    public QfqFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        cornerRadius = arr.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DimenUtils.dpToPx(context, 6f));
        centerHorizontal = arr.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = arr.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = arr.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        // With the 5dp default this is positive unless the layout sets android:padding to 0 or
        // less, which falls to the else branch.
        final int padding = arr.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DimenUtils.dpToPx(context, 5f));
        final boolean autoLoad = arr.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = arr.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        autoBackup = arr.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_backup, true);
        arr.recycle();

        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            // Makes the padding symmetric by taking the larger side of each pair: paddingStart 4
            // and paddingEnd 10 both become 10.
            final int startPadding = Math.max(getPaddingStart(), getPaddingEnd());
            final int topPadding = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(startPadding, topPadding, startPadding, topPadding);
        }
        final int screenWidth = DimenUtils.getScreenWidth(context);
        final int useWidth = DimenUtils.dpToPx(context, 76);
        // Screen width minus 76dp, plus both side paddings: with a 1080px screen, 228px for 76dp
        // and 15px of padding per side, adWidth is 1080 - 228 + 30 = 882.
        adWidth = screenWidth - useWidth + getPaddingStart() + getPaddingEnd();
        if (autoLoad) {
            loadAd();
        }
    }

    /**
     * Centers this view horizontally in its parent for the three listed LayoutParams kinds; any
     * other kind is left unchanged.
     */
    private void centerLayout(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // 内容区域有高度时才绘制白色圆角背景
        final int height = getHeight();
        final int verticalPadding = getPaddingTop() + getPaddingBottom();
        if (height - verticalPadding > 0) {
            // Drawn before super.dispatchDraw so the children paint over it; it spans adWidth
            // rather than getWidth().
            canvas.drawRoundRect(0f, 0f, adWidth, height, cornerRadius, cornerRadius, backgroundPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drops any background so that only the rounded rectangle from dispatchDraw acts as the
        // backdrop; setBackground(null) also requests a redraw.
        if (null != getBackground()) {
            setBackground(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the width the parent offers and forces adWidth; the height keeps the parent's
        // spec.
        final int exactlyWidthSpec = MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY);
        super.onMeasure(exactlyWidthSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Changes the passed params before handing them to super, so the parent reads the centered
        // gravity or rule.
        if (centerHorizontal) {
            centerLayout(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(NativeAd2.NativeAdListener listener) {
        this.listener = listener;
    }

    public void setAdCode(String code) {
        this.adCode = code;
        // Starts a load at once with the new code, subject to the same connection and Activity
        // checks as loadAd.
        loadAd();
    }

    public void loadAd() {
        // Skips loading while offline unless ignoreAppOpen is set; in that case the listener gets
        // no callback.
        if (!ignoreAppOpen && !DeviceStatus.isConnected()) {
            return;
        }

        Context context = getContext();
        // Only an Activity context can load; with any other context the call does nothing and no
        // callback fires.
        if (context instanceof Activity) {
            // autoCache goes through setInterstitial, autoBackup through setSkippable and adCode
            // through setAppName; adCode is null when the attribute is absent and no code was set.
            final AdConfig2 config = new AdConfig2()
                    .setContainer(this)
                    .setAppName(adCode)
                    .setInterstitial(autoCache)
                    .setSkippable(autoBackup);
            AdManager2.loadBannerAd((Activity) context, config, new BaseAdListener() {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    if (null != listener) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (null != listener) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    if (null != listener) {
                        listener.onError(code, message);
                    }
                }
            });
        }
    }

    public void loadAdWithCache(String adCode, boolean autoCache) {
        this.autoCache = autoCache;
        this.adCode = adCode;
        // Replaces both the code and the cache flag, then reloads; autoCache stays changed for
        // later loadAd calls.
        loadAd();
    }
}
