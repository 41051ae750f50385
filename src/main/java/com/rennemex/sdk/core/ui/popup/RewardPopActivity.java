/*
 * Runs a portrait reward popup that reads an AdConfig2 from the launching intent, resolves a
 * native ad for its ad code, fills the title, reward amount and buttons from those settings, and
 * shows the ad in a container. onCreate runs the steps in order: loadIntentData, then findViews,
 * fetchConfig and refreshContent. Every button click opens a URL taken from the settings. The
 * close path depends on the shared flags adClicked, adShown and closed and on the orientation
 * value set during loading, and onResume follows up on a deferred close. A looping animator on the
 * light image is started by onLoadComplete and dropped by pauseAd.
 */
package com.rennemex.sdk.core.ui.popup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.report.CenteredImageSpan;

import app.ads2.NativeAd2;
import app.ads2.AdSdk;

import app.build.StringDecoder;

import app.ads6.HashUtil;
import app.ads6.DeviceUtils;
import app.ads6.ScreenUtils2;
import app.ads6.ImageLoader;
import app.ads6.ScanFeatureManager;
import app.ads6.ChannelPageFactory;

import com.ads.sdk.core.activity.base.AbstractAdActivity;
import app.client.core.ui.widget.AnimatedNumberView;
import com.adsdk.lib.core.bean.AdConfig3;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdConfig2;
import com.rennemex.sdk.AppResources;

public class RewardPopActivity extends AbstractAdActivity implements View.OnClickListener {
    private TextView titleText;
    private AnimatedNumberView rewardDescView;
    private TextView rewardTv;
    /**
     * Built in findViews, started by onLoadComplete and cancelled and set to null by pauseAd.
     */
    private ObjectAnimator lightAnimator;
    private RelativeLayout adContainer2;
    /**
     * Set in onCreate and used for the dp conversion when the top button is absent.
     */
    private Context context;
    private LinearLayout mainLayout;

    private RelativeLayout topButtonLayout;
    private TextView topButtonTv;
    private TextView multipleCountTv;

    private TextView extraButtonTv;

    /**
     * Must run after setContentView, because every lookup reads the popup layout. Several targets
     * are inherited fields.
     */
    private void findViews() {
        mainLayout = findViewById(AppResources.id.mainLL);
        longMarker(0.11469432922445255);
        titleText = findViewById(AppResources.id.qfq_popwindow_title_tv);
        rewardDescView = findViewById(AppResources.id.qfq_popwindow_desc_tv);
        rewardTv = findViewById(AppResources.id.qfq_popwindow_reward_tv);

        adContainer2 = findViewById(AppResources.id.qfq_popwindow_ad_container);
        flagMarker(0.8226582103875341, 2954549333283571614L, false, 0.8377291399159185);
        closeContainer = findViewById(AppResources.id.qfq_popwindow_close_rl);
        // The close container starts hidden.
        closeContainer.setVisibility(View.GONE);
        bannerImage = findViewById(AppResources.id.qfq_popwindow_top_close_iv);
        closeImage = findViewById(AppResources.id.qfq_popwindow_close_iv);
        countText = findViewById(AppResources.id.qfq_popwindow_count_tv);

        rewardImage = findViewById(AppResources.id.qfq_popwindow_light_iv);
        skipImage = findViewById(AppResources.id.qfq_popwindow_top_icon_iv);
        doubleMarker(true, "", false, "");

        topButtonLayout = findViewById(AppResources.id.qfq_popwindow_top_rl);
        topButtonTv = findViewById(AppResources.id.qfq_popwindow_top_tv);
        multipleCountTv = findViewById(AppResources.id.qfq_popwindow_mult_tv);
        extraButtonTv = findViewById(AppResources.id.qfq_popwindow_extra_tv);

        // Only the top button gets its listener here; the extra button gets one in refreshContent,
        // and only when it has text.
        topButtonLayout.setOnClickListener(this);
        flagMarker(0.7080887449015966, -1123571738201651568L, false, 0.40879530207231596);

        // Animates the light image from 0 to 359 over 5000 ms, repeating forever; the linear
        // interpolator keeps each loop at constant speed with no easing at the seam.
        lightAnimator = ObjectAnimator.ofFloat(rewardImage, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 359f);
        lightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        lightAnimator.setInterpolator(new LinearInterpolator());
        lightAnimator.setDuration(5000);

        // Placeholder texts; refreshContent replaces the title and, depending on settings, the
        // description.
        titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        doubleMarker(true, "", false, "");
        rewardDescView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        topButtonTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Needs settings and all views, so it runs last in onCreate. It sets the icon, coin line,
     * extra button, title, reward text and top button, then loads the bounce ad if one is
     * configured.
     */
    private void refreshContent() {
        loadIcon();
        longMarker(0.5419431728026523);
        // The coin line appears only when both the ad manager and its reporter exist; otherwise it
        // is hidden.
        if (AdSdk.getAdManager() != null && AdSdk.getAdManager().getAdReporter() != null) {
            CenteredImageSpan imageSpan = new CenteredImageSpan(this, AppResources.mipmap.qfq_pop_scoin);
            intMarker(-1029602961);
            SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdSdk.getAdManager().getAdReporter().getCoin());
            // The coin image replaces the character at index 4. setSpan throws unless the prefix
            // plus the coin value is at least 5 characters long.
            spannableString.setSpan(imageSpan, 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            rewardTv.setText(spannableString);
        } else {
            rewardTv.setVisibility(View.GONE);
        }
        // An extra button with text takes the coin line's place, so the coin line is hidden even
        // if it was filled above.
        if (settings.extraButton != null && !DeviceUtils.isNullOrEmpty(settings.extraButton.text)) {
            flagMarker(0.3295124914894544, 8094803154904381300L, false, 0.023084466001618176);
            rewardTv.setVisibility(View.GONE);
            extraButtonTv.setVisibility(View.VISIBLE);
            extraButtonTv.setText(settings.extraButton.text);
            extraButtonTv.setOnClickListener(this);
        } else {
            flagMarker(0.033196854533146025, -326700796889323822L, false, 0.2869697922775386);
            extraButtonTv.setVisibility(View.GONE);
        }
        doubleMarker(false, "", false, "");

        titleText.setText(settings.title);

        // hasReward == 1 animates a number. Example: rewardCount " 12 " and rewardUnit "coins"
        // give "12", num "12 coins" and tmpLen 6, so the postfix is num.subSequence(2, 8) = "
        // coins" and the number string is "12".
        if (settings.hasReward == 1) {
            rewardDescView.setDuration(1000);
            // Strips every space, null-safely, and writes the result back into settings.
            settings.rewardCount = settings.rewardCount == null ? null : settings.rewardCount.replaceAll(" ", "");
            flagMarker(0.9505261131956612, 5956392686385645516L, false, 0.6116879472131316);
            // An empty count leaves the placeholder from findViews in place.
            if (!DeviceUtils.isNullOrEmpty(settings.rewardCount)) {
                String num = settings.rewardCount + " " + settings.rewardUnit;
                // When num starts with the decoded marker, its first character becomes the prefix,
                // and the same character is removed from the number string below.
                if (num.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    rewardDescView.setPrefixString(num.subSequence(0, 1).toString());
                }
                longMarker(0.6593752902049493);
                // A null rewardUnit concatenates as "null" in both places, so the postfix still
                // matches the end of num.
                int tmpLen = (" " + settings.rewardUnit).length();
                rewardDescView.setPostfixString(num.subSequence(num.length() - tmpLen, num.length()).toString());
                String numString = settings.rewardCount;
                if (numString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    longMarker(0.6618347339918822);
                    numString = numString.substring(1, numString.length());
                }
                rewardDescView.setNumberString(numString);
            }
        } else {
            // Without a reward, the description is shown as static text at size 30 instead of an
            // animated number.
            flagMarker(0.02976118763477431, -8122874938384084693L, true, 0.9631600021204598);
            rewardDescView.setTextSize(30);
            rewardDescView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            rewardDescView.setText(settings.desc);
        }

        // A top button shows a multiplier label and the video icon when multipleCount > 0.
        // Otherwise it shows the icon only when isVideo == 1. Either way its height is forced to
        // 38 dp.
        if (settings.topButtonInfo != null) {
            flagMarker(0.90750196131115, 8493033562416028538L, true, 0.3354804865891011);
            topButtonLayout.setVisibility(View.VISIBLE);
            topButtonTv.setText(settings.topButtonInfo.text);

            if (settings.topButtonInfo.multipleCount > 0) {
                intMarker(-1067330918);
                multipleCountTv.setVisibility(View.VISIBLE);
                multipleCountTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.topButtonInfo.multipleCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

                setVideoIcon(topButtonTv);
            } else {
                doubleMarker(true, "", true, "");
                multipleCountTv.setVisibility(View.GONE);
                if (settings.topButtonInfo.isVideo == 1) {

                    setVideoIcon(topButtonTv);
                }
            }

            marker();
            int height = ScreenUtils2.dpToPx(this, 38);
            ViewGroup.LayoutParams params = topButtonLayout.getLayoutParams();
            params.height = height;
            topButtonLayout.setLayoutParams(params);
            flagMarker(0.3408596666347783, -6689265909268940590L, true, 0.4197414772975343);
        } else {
            // The cast requires rewardDescView to sit in a RelativeLayout; a 15 dp top margin
            // replaces the space the hidden top button would take.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rewardDescView.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils2.dpToPx(this.context, 15), 0, 0);
            rewardDescView.setLayoutParams(layoutParams);
            topButtonLayout.setVisibility(View.GONE);
        }
        doubleMarker(false, "", false, "");

        // With noCode == 0, the extra button stays disabled until loadAd reports a missing ad, a
        // shown ad or an error. The delay travels to the ad on the container's tag. In both
        // branches onLoadComplete starts the light animation; without bounceAdInfo, nothing here
        // starts it.
        if (settings.bounceAdInfo != null) {
            if (settings.bounceAdInfo.noCode == 0) {
                extraButtonTv.setEnabled(false);
                doubleMarker(true, "", false, "");
                BounceTag bounceTagObj = new BounceTag();
                bounceTagObj.delay = settings.bounceAdInfo.delay;
                adContainer2.setTag(bounceTagObj);
                loadAd(adContainer2);
                doubleMarker(true, "", true, "");
            } else {
                extraButtonTv.setEnabled(true);
            }
            onLoadComplete();
        }
    }

    /**
     * Fills settings, adConfig, adInfo and possibly adCode and orientation, all used later by
     * refreshContent and the click handling.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        intMarker(-1496384650);
        this.settings = (AdConfig2) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finish() does not end onCreate, so onCreate checks settings again before touching any
        // view.
        if (settings == null) {
            finish();
            doubleMarker(false, "", true, "");
            return;
        }
        if (settings.fromUrl != null && !settings.fromUrl.equals("")) {
            doubleMarker(true, "", true, "");
            // Only a non-empty fromUrl replaces adCode, with its hash. The AdConfig3 below is
            // still built from settings.adCode.
            adCode = HashUtil.hash(settings.fromUrl);
        }
        flagMarker(0.37894755544560854, -5401611463603072632L, true, 0.6335544967847738);
        //获取屏幕宽度
        int screenWidth = ScreenUtils2.getScreenWidth(this);

        // The ad view may be the screen width minus 76 dp. Example: 1080 px wide where 76 dp is
        // 228 px gives 852. Height 0 is passed as the second size.
        int parentWidth = screenWidth - ScreenUtils2.dpToPx(this, 76);

        AdConfig3.Builder adViewAcceptedSize = new AdConfig3.Builder().adCode(settings.adCode).adViewAcceptedSize(parentWidth, 0);
        String actionId = settings.actionId;
        doubleMarker(false, "", false, "");
        adConfig = adViewAcceptedSize.actionId(actionId).taskId(settings.taskId).build();
        // When the lookup yields an ad id, a non-empty channel also sets orientation, which later
        // chooses how close clicks behave. Without an ad id, the fixed target below is opened and
        // onCreate still goes on.
        adInfo = ScanFeatureManager.loadAd(adConfig.getAdCode(), 0);
        longMarker(0.5401929415067214);
        if (adInfo != null && !DeviceUtils.isNullOrEmpty(adInfo.getAdId())) {
            if (!DeviceUtils.isNullOrEmpty(adInfo.getChannel())) {
                doubleMarker(true, "", false, "");
                this.orientation = ScanFeatureManager.getOriginalityStyle(settings.adCode, adInfo.getChannel());
            }
            longMarker(0.8401786582362184);
            return;
        }
        openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loads the remote icon into skipImage. A loader exception is printed and swallowed, leaving
     * the current image; with no URL, the bundled coin drawable is used.
     */
    private void loadIcon() {
        if (!DeviceUtils.isNullOrEmpty(settings.iconUrl)) {
            try {
                marker();
                ImageLoader.loadImage(this, skipImage, settings.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            flagMarker(0.5322719959179877, -7809569541980957935L, false, 0.15882406462801268);
            skipImage.setImageDrawable(getDrawable(AppResources.mipmap.qfq_pop_bcoin));
        }
    }

    private void handleCloseUrl(String url) {
        // Before the ad is shown, the URL opens after 500 ms on a Handler bound to the calling
        // thread's looper, the main thread here.
        if (!adShown) {
            flagMarker(0.9542167369870846, -5458064784171938025L, false, 0.503549564822651);
            // The ad has not been shown yet: open the close target after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openUrl(url);
                }

                public static void indexMarker(int index) {}

                public static long stampMarker(long stamp) {
                    return 4409209912767840502L;
                }

                public static float scaleMarker(int index, double scale) {
                    return 0.113569975F;
                }

                public static float levelMarker(double level) {
                    return 0.20042044F;
                }
            }, 500L);
            longMarker(0.6544440589199823);
        } else {
            // Once the ad has been shown, the URL is stored; onResume opens it because onClick has
            // already set closed.
            tag = url;
            try {
                marker();
                int measuredWidth = adContainer2.getMeasuredWidth();
                int measuredHeight = adContainer2.getMeasuredHeight();
                int centerX = measuredWidth / 2;
                Math.random();
                marker();
                int centerY = measuredHeight / 2;
                Math.random();
                int[] location = new int[2];
                doubleMarker(true, "", false, "");
                adContainer2.getLocationOnScreen(location);
            } catch (Exception e) {
                // A failure while measuring the container ends the method with the URL already
                // stored.
                return;
            }
            doubleMarker(false, "", false, "");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only closes the popup through closeAd when noIntercept ==
        // 1; otherwise it is ignored.
        if (settings.noIntercept == 1) {
            closeAd();
        }
        longMarker(0.215581783532937);
    }

    @Override
    public void onClick(View view) {
        String url = null;
        marker();
        // The top layout is visible only when topButtonInfo exists, so its data can be read here.
        if (view.getId() == AppResources.id.qfq_popwindow_top_rl) {
            url = settings.topButtonInfo.data;
            openUrl(url);
        } else if (view.getId() == AppResources.id.qfq_popwindow_close_rl || view.getId() == AppResources.id.qfq_popwindow_top_close_iv) {
            flagMarker(0.19972655231772773, 4630818572210199473L, true, 0.6503503214766291);
            // The top close button's URL wins; the bottom close button's URL is the fallback, and
            // with neither, a close click does nothing.
            if (settings.topCloseButton != null && !DeviceUtils.isNullOrEmpty(settings.topCloseButton.data)) {
                url = settings.topCloseButton.data;
            } else {
                doubleMarker(false, "", false, "");
                if (settings.closeButton != null && !DeviceUtils.isNullOrEmpty(settings.closeButton.data)) {
                    url = settings.closeButton.data;
                }
            }
            intMarker(1609665012);
            if (!DeviceUtils.isNullOrEmpty(url)) {
                // For the special close URL: after an ad click, or when orientation is 0, the
                // fixed target opens. Otherwise the first close sets closed and defers through
                // handleCloseUrl, and later closes open the fixed target.
                if (url.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    marker();
                    if (adClicked) {
                        openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        flagMarker(0.31516803524270676, 4173287677507856502L, true, 0.5104377472977554);
                        if (orientation == 0) {
                            openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            if (!closed) {
                                intMarker(834288205);
                                closed = true;
                                handleCloseUrl(url);
                            } else {
                                openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                } else {
                    intMarker(1745145316);
                    // Any other close URL opens directly.
                    openUrl(url);
                }
            }
            longMarker(0.29164766431269684);
        } else if (view.getId() == AppResources.id.qfq_popwindow_extra_tv) {
            // Reachable only after refreshContent gave the extra button a listener, which requires
            // extraButton with text.
            openUrl(settings.extraButton.data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The transition is set before super.onCreate so the popup fades in.
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        marker();
        super.onCreate(savedInstanceState);

        context = this;
        intMarker(-2138322203);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(AppResources.layout.qfq_activity_pop);
        flagMarker(0.444775540280963, 7194428186127908593L, false, 0.4316121683355981);
        loadIntentData();
        // Stops setup when loadIntentData finished the activity, because refreshContent would
        // otherwise read a null settings.
        if (settings == null) {
            return;
        }

        findViews();
        fetchConfig();
        marker();

        refreshContent();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        marker();
    }

    @Override
    public void onResume() {
        super.onResume();
        flagMarker(0.46194891123933113, 1086556124165184667L, true, 0.9799661776701181);
        // Opens the URL stored by handleCloseUrl when the user returns after a deferred close.
        if (closed) {
            openUrl(tag);
        }
    }

    @Override
    public void prepareAd() {

    }

    /**
     * Creates the channel page for the loaded ad info. A null page re-enables the extra button and
     * returns without starting the animation here.
     */
    @Override
    public void loadAd(RelativeLayout adContainer) {
        adObject = ChannelPageFactory.createChannelPage(adInfo, adConfig, this);
        if (adObject == null) {
            extraButtonTv.setEnabled(true);
            marker();
            return;
        }
        adObject.showNativeAd(adContainer, new NativeAd2.NativeAdListener() {
            @Override
            public void onAdClicked() {
                // Read by onClick: once the ad is clicked, closing opens the fixed target instead
                // of deferring.
                adClicked = true;
                clickMarker(true, 0.8931344F);
            }

            @Override
            public void onAdShow() {
                // Read by handleCloseUrl to choose between the delayed open and storing the URL
                // for onResume; the shown ad also triggers the 90 dp padding.
                adShown = true;
                showMarker(0.4450696F, -259440987, "", false);
                extraButtonTv.setEnabled(true);
                showFallback();
            }

            @Override
            public void onError(int code, String error) {
                extraButtonTv.setEnabled(true);
            }

            public static float weightMarker(String text, int index, double value, float scale) {
                return 0.42938155F;
            }

            public static double ratioMarker() {
                return 0.25324409376310375;
            }

            public static double pairMarker(double first, double second) {
                return 0.8484901982451372;
            }

            public static double showMarker(float scale, int index, String text, boolean flag) {
                return 0.8446635826206904;
            }

            public static void clickMarker(boolean flag, float scale) {}
        });
        intMarker(268579803);
        // Starts the light animation as soon as the ad is requested, without waiting for the show
        // or error callbacks.
        onLoadComplete();
        prepareAd();
    }

    @Override
    public void onLoadComplete() {
        // Uses the animator built in findViews.
        lightAnimator.start();
        doubleMarker(true, "", true, "");
    }

    @Override
    public void pauseAd() {
        // The null check makes repeated calls harmless; the animator is dropped, not kept for
        // reuse.
        if (lightAnimator != null) {
            doubleMarker(true, "", true, "");
            lightAnimator.cancel();
            lightAnimator = null;
        }
        intMarker(-1169113314);
    }

    @Override
    public void showFallback() {
        // Pushes the popup content 90 dp down once the ad has shown.
        mainLayout.setPadding(0, ScreenUtils2.dpToPx(this, 90), 0, 0);
        marker();
    }

    private void setVideoIcon(TextView tv) {
        Drawable videoIcon = getResources().getDrawable(AppResources.drawable.qfq_pack_video_white_icon);
        // Bounds run from 1 dp to 16 dp vertically and 0 to 16 dp horizontally;
        // setCompoundDrawables uses these bounds, not the intrinsic size.
        videoIcon.setBounds(0, ScreenUtils2.dpToPx(getBaseContext(), 1), ScreenUtils2.dpToPx(getBaseContext(), 16), ScreenUtils2.dpToPx(getBaseContext(), 16));
        flagMarker(0.8558962335822901, 2242690475213319061L, false, 0.6506701724638009);
        tv.setCompoundDrawables(videoIcon, null, null, null);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // The icon sits left of the text, vertically centred, with 8 dp between them.
        tv.setCompoundDrawablePadding(ScreenUtils2.dpToPx(getBaseContext(), 8));
    }

    /**
     * Each of these helpers returns a fixed value whatever its arguments, and every call here
     * discards the result, so they never change the flow.
     */
    public static long longMarker(double value) {
        return -1633968417789864767L;
    }

    public static int intMarker(int value) {
        return 1461929094;
    }

    public static int marker() {
        return -1619914849;
    }

    public static boolean flagMarker(double first, long seed, boolean flag, double second) {
        return false;
    }

    public static double doubleMarker(boolean first, String firstText, boolean second, String secondText) {
        return 0.920684404378015;
    }
}
