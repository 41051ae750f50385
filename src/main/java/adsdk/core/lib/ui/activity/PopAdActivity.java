package adsdk.core.lib.ui.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads2.NativeAd2;

import app.build.StringDecoder;

import app.ads6.DeviceUtils;
import app.ads6.ScreenUtils2;
import app.ads6.ScanFeatureManager;
import app.ads6.ChannelPageFactory;

import com.adsdk.lib.core.bean.AdInfo;
import com.adsdk.lib.core.bean.AdConfig3;
import adsdk.core.lib.AppResources;

/**
 *  弹窗广告页
 */

public class PopAdActivity extends AppCompatActivity {
    private RelativeLayout rootLayout;
    private RelativeLayout adContainer;
    private TextView countTv;
    private RelativeLayout closeLayout;
    private ImageView closeIcon;
    private AdInfo adInfo;
    private NativeAd2 popAd;
    private AdConfig3 adRequest;
    private String adCode;
    private CountDownTimer countDownTimer;
    private boolean adShown;
    private boolean adLoaded;
    private boolean adClicked;
    private boolean translucent;
    private int adSource;
    private int adWidth;
    private int orientation;

    public PopAdActivity() {
        adLoaded = false;
        adClicked = false;
        orientation = AdConfig3.VIDEO_ORIENTATION_VERTICAL;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set transition animation style.
        // 设置转场动画样式
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);

        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_activity_pop_ad);

        isPortrait();

        // Recover parameters and initialize view.
        // 恢复参数，初始化View
        readIntentExtras();
        initViews();

        // Load and show ad.
        // 加载并展示广告
        loadAndShowAd();
    }

    /**
     * Recovery parameters passed in by the page that initiated the request.
     * 恢复从发起请求的页面传入过来的参数
     */
    private void readIntentExtras() {
        adCode = getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        translucent = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        if (DeviceUtils.isNullOrEmpty(adCode)) {
            finish();
            return;
        }

        // Compute ad size.
        // 计算广告位尺寸
        computeAdSize();

        // Create Ad request.
        // 创建广告请求
        adRequest = new AdConfig3.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(adWidth, 0)
                .orientation(orientation)
                .build();

        // Get ad info. If there is no eligible ad, close this page directly.
        // 获取 Ad 信息，如果没有合适的广告可播放，直接关闭此页面
        adInfo = ScanFeatureManager.loadAd(adRequest.getAdCode(), 0);
        if (adInfo == null || DeviceUtils.isNullOrEmpty(adInfo.getAdId())) {
            finish();
            return;
        }

        // Get the original source.
        // 获取广告原生源
        if (!DeviceUtils.isNullOrEmpty(adInfo.getChannel())) {
            adSource = ScanFeatureManager.getOriginalityStyle(adCode, adInfo.getChannel());
        }
    }

    /**
     * Initialize view.
     * 初始化 View
     */
    private void initViews() {
        rootLayout = findViewById(AppResources.id.qfq_pop_ad_root_rl);
        adContainer = findViewById(AppResources.id.qfq_pop_ad_container);
        closeLayout = findViewById(AppResources.id.qfq_pop_ad_close_rl);
        closeLayout.setEnabled(false);
        closeIcon = findViewById(AppResources.id.qfq_pop_ad_close_iv);
        countTv = findViewById(AppResources.id.qfq_pop_ad_count_tv);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad has been clicked, close the page.
                // 广告已被点击，关闭弹窗广告页面
                if (getAdSource() != 0) {
                    if (isAdClicked()) {
                        finish();
                        return;
                    }

                    // The first tap marks the close button as used and closes the page if the ad was not shown;
                    // a later tap closes the page.
                    // 第一次点击关闭按钮时记录状态，广告未展示则关闭页面；再次点击关闭弹窗广告页面
                    if (!isAdShown()) {
                        setAdShown(true);
                        checkAndFinish(PopAdActivity.this);
                    } else {
                        finish();
                        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
                    }
                } else {
                    finish();
                }
            }
        });

        // Display with transparent background.
        // 透明背景展示
        setAdShownTranslucent(translucent);
    }

    /**
     * Load and show ad.
     * 加载并展示广告
     */
    private void loadAndShowAd() {
        showPopAd(adContainer);
        applyContainerWidth();
    }

    /**
     * Create the ad and show it in the container, then start the close countdown.
     * 创建广告并在容器中展示，然后开始关闭倒计时
     * @param adContainer ad container.
     */
    public void showPopAd(RelativeLayout adContainer) {
        popAd = ChannelPageFactory.createChannelPage(adInfo, adRequest, this);
        if (popAd == null) {
            finish();
            return;
        }
        popAd.showAdIn(adContainer, new NativeAd2.NativeAdListener() {
            @Override
            public void onAdShow() {
                setAdLoaded(true);
                onAdShowed();
            }

            @Override
            public void onError(int errorCode, String message) {
                closeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                setAdClicked(true);
            }
        });
        startCloseCountdown();
    }

    /**
     * Close the popup ad page if the ad has not been shown.
     * 如果广告未展示，关闭弹窗广告页
     */
    public static void checkAndFinish(PopAdActivity popAdActivity) {
        popAdActivity.finishIfNotLoaded();
    }

    /**
     * Call this method when the popup ad display is successful and restart the close countdown.
     * 弹窗广告展示成功后调用此方法，重新开始关闭倒计时
     */
    public void onAdShowed() {
        // Reset the countdown timer.
        // 重置倒计时计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        closeLayout.setVisibility(View.VISIBLE);
        startCountdown(3).start();
    }

    /**
     * Hide the close button and start the close countdown.
     * 隐藏关闭按钮，开始关闭倒计时
     */
    private void startCloseCountdown() {
        closeLayout.setVisibility(View.INVISIBLE);
        startCountdown(3).start();
    }

    /**
     * Close the popup ad page if it is not loaded.
     * 如果没有加载完成关闭弹窗广告页
     */
    private void finishIfNotLoaded() {
        if (!adLoaded) {
            finish();
        } else {
            try {
                int[] containerLocation = new int[2];
                adContainer.getLocationOnScreen(containerLocation);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Apply the computed ad width to the view width of the advertising container.
     * 将计算出的广告位宽度应用至广告容器 View 宽度
     */
    private void applyContainerWidth() {
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        layoutParams.width = adWidth;
        adContainer.setLayoutParams(layoutParams);
    }

    /**
     * Compute ad size.
     * 计算广告位尺寸
     */
    private void computeAdSize() {
        if (isPortrait()) {
            adWidth = ScreenUtils2.getScreenWidth(this) - ScreenUtils2.dpToPx(this, 76.0F);
            orientation = AdConfig3.VIDEO_ORIENTATION_VERTICAL;
        } else {
            adWidth = ScreenUtils2.getScreenWidth(this) / 2 - ScreenUtils2.dpToPx(this, 47.0F);
            orientation = AdConfig3.VIDEO_ORIENTATION_HORIZONTAL;
        }
    }

    /**
     * Whether it is vertical screen.
     * 是否为竖屏
     */
    private boolean isPortrait() {
        Configuration configuration = getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Create the close countdown.
     * 创建关闭倒计时
     * @param offsetSecond Countdown seconds.
     */
    private CountDownTimer startCountdown(int offsetSecond) {
        closeLayout.setEnabled(false);
        long duration = 4 * 1000;
        if (offsetSecond > 0) {
            duration = (offsetSecond + 1) * 1000L;
        }
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int time = (int) millisUntilFinished / 1000;
                if (time > 0) {
                    countTv.setText("" + time);
                    closeIcon.setVisibility(View.GONE);
                } else {
                    countTv.setText("");
                    closeIcon.setVisibility(View.VISIBLE);
                    closeLayout.setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                countTv.setText("");
                closeIcon.setVisibility(View.VISIBLE);
                closeLayout.setEnabled(true);
                closeLayout.setVisibility(View.VISIBLE);
            }
        };
        return countDownTimer;
    }

    /**
     * Set the popup ad to be displayed opaquely or transparently.
     * 弹窗广告展示透明或者非透明
     * @param translucent true - transparent display, false - opaque display.
     */
    private void setAdShownTranslucent(boolean translucent) {
        if (translucent) {
            rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTheme(AppResources.style.QFQFullTranslucentTheme);
            closeLayout.setBackground(getDrawable(AppResources.mipmap.qfq_reward_countdown_black_close));
        }
    }

    private int getAdSource() {
        return adSource;
    }

    /**
     * @return Whether the close button has been clicked once.
     * 关闭按钮是否已点击过一次
     */
    private boolean isAdShown() {
        return adShown;
    }

    private void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    private void setAdClicked(boolean adClicked) {
        this.adClicked = adClicked;
    }

    private void setAdLoaded(boolean adLoaded) {
        this.adLoaded = adLoaded;
    }

    private boolean isAdClicked() {
        return adClicked;
    }

    public static int logEvent(int a, double b, float c) {
        return -1721574321;
    }

    public static String logTrace(int code) {
        return "";
    }
}
