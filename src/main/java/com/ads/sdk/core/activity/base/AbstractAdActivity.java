package com.ads.sdk.core.activity.base;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads2.NativeAd2;
import app.ads4.CallbackRegistry;
import app.ads6.ChannelPageFactory;

import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdConfig2;
import com.adsdk.lib.core.bean.AdConfig3;
import com.adsdk.lib.core.bean.AdInfo;

/**
 * Base of the ad SDK's reward pop-ups (opened by AdHelper.openNative for a PopupAd session). A screen reads
 * its settings from the intent, sets adCode to the hash of settings.fromUrl (the unit id the session waits
 * on in CallbackRegistry) and picks its ad (adInfo for adConfig). The base loads that ad into a container
 * (loadAdInto), runs the close controls the settings give (fetchConfig), hands the pop-up's answer to the
 * session and closes (openUrl), or closes without one (closeAd). Hooks: prepareAd before the ad shows,
 * showFallback once it shows or can't, onLoadComplete after the load is asked for, pauseAd when the screen
 * goes.
 */
public abstract class AbstractAdActivity extends OrientationFixActivity {

    /** The pop-up's settings. */
    protected AdConfig2 settings;
    /** The unit id of the session that opened the pop-up. */
    protected String adCode;
    protected AdInfo adInfo;
    protected AdConfig3 adConfig;
    protected NativeAd2 adObject;
    /** The originality style of the ad's network for the pop-up's ad code (0: plain). */
    protected int orientation;
    protected boolean adShown;
    protected boolean adClicked;
    /** Set once the answer waits for the screen's return (tag holds it). */
    protected boolean closed;
    protected String tag;
    protected CountDownTimer countDownTimer;

    /** The close controls: the close button with its count-down and icon, the top close button. */
    protected RelativeLayout closeContainer;
    protected TextView countText;
    protected ImageView closeImage;
    protected ImageView bannerImage;
    /** The turning light behind the reward and the reward's icon. */
    protected ImageView rewardImage;
    protected ImageView skipImage;

    public void prepareAd() {
    }

    public void pauseAd() {
    }

    public void showFallback() {
    }

    public void onLoadComplete() {
    }

    public void loadAd(RelativeLayout adContainer) {
        loadAdInto(adContainer);
    }

    /**
     * Shows the pop-up's ad (the native ad of adInfo's network) in the container; with no ad, or when it
     * fails, the screen goes on without it (showFallback).
     */
    public void loadAdInto(RelativeLayout adContainer) {
        prepareAd();
        adObject = ChannelPageFactory.createChannelPage(adInfo, adConfig, this);
        if (adObject == null) {
            showFallback();
            return;
        }
        adObject.showNativeAd(adContainer, new NativeAd2.NativeAdListener() {
            @Override
            public void onAdShow() {
                adShown = true;
                showFallback();
            }

            @Override
            public void onAdClicked() {
                adClicked = true;
            }

            @Override
            public void onError(int code, String message) {
                showFallback();
            }
        });
        onLoadComplete();
    }

    /**
     * Runs the close controls of the settings: the close button (closeButton, when visible) after its
     * count-down, the top close button (topCloseButton) after its time. Their clicks go to the screen.
     */
    public void fetchConfig() {
        if (settings == null) {
            return;
        }
        View.OnClickListener listener = this instanceof View.OnClickListener ? (View.OnClickListener) this : null;
        if (bannerImage != null) {
            bannerImage.setOnClickListener(listener);
            bannerImage.setVisibility(View.GONE);
            if (settings.topCloseButton != null) {
                bannerImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bannerImage.setVisibility(View.VISIBLE);
                    }
                }, settings.topCloseButton.time * 1000L);
            }
        }
        if (closeContainer != null) {
            closeContainer.setOnClickListener(listener);
            if (settings.closeButton != null && settings.closeButton.visible == 1) {
                closeContainer.setVisibility(View.VISIBLE);
                closeContainer.setEnabled(false);
                startCloseCountDown(settings.closeButton.time);
            }
        }
    }

    private void startCloseCountDown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(Math.max(seconds, 0) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countText != null) {
                    countText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
                }
                if (closeImage != null) {
                    closeImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                if (countText != null) {
                    countText.setText("");
                }
                if (closeImage != null) {
                    closeImage.setVisibility(View.VISIBLE);
                }
                closeContainer.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /** Hands the pop-up's answer (what the pressed control stands for) to the session, and closes. */
    public void openUrl(String url) {
        CallbackRegistry.getInstance().deliver(adCode, url);
        closeAd();
    }

    /** Closes the pop-up. */
    public void closeAd() {
        finish();
    }

    @Override
    public void onDestroy() {
        pauseAd();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (adObject != null) {
            adObject.destroy();
        }
        super.onDestroy();
    }

    /** The bounce ad's settings a container carries (as its tag). */
    public static class BounceTag {
        public int delay;
    }
}
