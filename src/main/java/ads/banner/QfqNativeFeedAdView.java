/*
 * Shows a native feed ad, using a layout supplied by the caller as its template. The constructor
 * inflates that layout into this view, evens out the padding and may call loadAd. loadAd makes the
 * view take up space and waits for the main image to be laid out. renderAd then reads that image's
 * size, hides the view and asks AdManager2.loadFeedAd to fill this container, forwarding show,
 * error and close events to the listener.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ads.R;
import app.bootstrap.SdkApplication;
import app.ads.manager.AdManager2;

import app.ads7.BaseFeedListener;

import app.crypto.StringFogHelper;

import app.ads.DeviceStatus;
import app.ads.DimenUtils;

public class QfqNativeFeedAdView extends FrameLayout {
    private BaseFeedListener listener;
    private final boolean centerHorizontal;
    private String adCode;
    private final boolean removeIfClicked;
    private boolean autoCache;
    private boolean ignoreAppOpen;

    /**
     * Layout from qfq_native_ad_layout_id; it has to be set and has to contain a view tagged with
     * qfq_tag_gm_native_mainImage, because loadAd posts to that view without a null check.
     */
    private final int layoutId;

    public QfqNativeFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public QfqNativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqNativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.QfqNativeFeedAdView);
        centerHorizontal = arr.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_center_horizontal, true);
        adCode = arr.getString(R.styleable.QfqNativeFeedAdView_qfq_native_ad_code);
        ignoreAppOpen = arr.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_ignore_app_open, false);
        final int padding = arr.getDimensionPixelSize(R.styleable.QfqNativeFeedAdView_android_padding, DimenUtils.dpToPx(context, 5f));
        final boolean autoLoad = arr.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_load, true);
        autoCache = arr.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_cache, true);
        layoutId = arr.getResourceId(R.styleable.QfqNativeFeedAdView_qfq_native_ad_layout_id, 0);
        removeIfClicked = arr.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_remove_if_clicked, false);
        arr.recycle();

        // The template's children are added to this view, so findViewWithTag in loadAd searches
        // them.
        LayoutInflater.from(context).inflate(layoutId, this);

        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            // Symmetric padding from the larger value of each pair: top 2 and bottom 8 both become
            // 8.
            final int startPadding = Math.max(getPaddingStart(), getPaddingEnd());
            final int topPadding = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(startPadding, topPadding, startPadding, topPadding);
        }
        if (autoLoad) {
            loadAd();
        }
    }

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
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Removes any background, so only the inflated template and the ad content are drawn.
        if (null != getBackground()) {
            setBackground(null);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (centerHorizontal) {
            centerLayout(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(BaseFeedListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!ignoreAppOpen && !DeviceStatus.isConnected()) {
            return;
        }

        Activity activity = null;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        // Loads only for an Activity that is neither destroyed nor finishing; otherwise nothing
        // happens and no callback fires.
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
            // A GONE view gets no layout pass, so switching to INVISIBLE lets the main image get a
            // real width and height while staying unseen.
            if (getVisibility() == GONE) {
                setVisibility(INVISIBLE);
            }
            final ImageView mainImage = findViewWithTag(SdkApplication.instance
                    .getResources().getString(R.string.qfq_tag_gm_native_mainImage));
            final Activity finalActivity = activity;
            // Posting runs renderAd after the pending layout pass, so the image's measured size is
            // available by then.
            mainImage.post(() -> renderAd(mainImage, finalActivity));
        }
    }

    public void setAdCode(String code) {
        // Only stores the code; unlike QfqFeedAdView.setAdCode, it does not start a load, so call
        // loadAd afterwards.
        this.adCode = code;
    }

    private void renderAd(ImageView mainImage, Activity finalActivity) {
        // Width and height come from the template's main image and are passed on to size the ad;
        // if no layout had run yet they would be 0.
        final int width = mainImage.getWidth();
        final int height = mainImage.getHeight();
        // 不管是何种样式 ，总会有 mainImage 这个，用于测量广告尺寸
        setVisibility(GONE);
        // layoutId and removeIfClicked are forwarded unchanged, and the outer listener is read
        // only when each callback fires.
        AdManager2.loadFeedAd(finalActivity, layoutId, this, removeIfClicked, width, height, adCode, new BaseFeedListener() {
            @Override
            public void onAdShow() {
                if (null != listener) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                StringFogHelper.decrypt(new byte[]{}, new byte[]{});
                String.format(StringFogHelper.decrypt(new byte[]{}, new byte[]{}), code, msg);
                // Hides the whole card on error, so a failed ad takes up no space.
                QfqNativeFeedAdView.this.setVisibility(GONE);
                if (null != listener) {
                    listener.onAdError(code, msg);
                }
            }

            @Override
            public void onAdClosed() {
                if (null != listener) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
