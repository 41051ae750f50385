/*
 * Shows a portrait popup with a title, a reward line, an optional top button, a bottom button and
 * an ad container. onCreate reads an AdConfig2 from the intent and looks up a stored ad. If either
 * is missing, the activity finishes before any view is bound. Otherwise it binds views and fills
 * them from settings and the orientation value found during parsing. The ad lifecycle callbacks,
 * prepareAd and showFallback, switch the bottom button between a disabled countdown look and an
 * enabled look. Clicks hand URLs from the config to openUrl, and the closed flag plus tag let
 * onResume open a stored URL later.
 */
package adsdk.core.lib.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.build.StringDecoder;

import app.ads6.HashUtil;
import app.ads6.DeviceUtils;
import app.ads6.ScreenUtils2;
import app.ads6.ScanFeatureManager;

import com.ads.sdk.core.activity.base.AbstractAdActivity;
import app.client.core.ui.widget.AnimatedNumberView;
import com.adsdk.lib.core.bean.AdConfig3;
import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdConfig2;
import com.app.sdk.AppResources;

public class RewardPopupActivity extends AbstractAdActivity implements View.OnClickListener {
    private TextView titleView;
    private RelativeLayout topButtonLayout;
    private TextView topButtonTextView;
    private TextView multipleCountView;
    private ImageView topVideoIcon;
    private AnimatedNumberView descView;
    /**
     * Set once by initBottomButtonText from the bottom-button config and orientation, then reused
     * by refreshContent, showFallback and the countdown.
     */
    private String bottomButtonText;
    private Button bottomButton;
    private RelativeLayout adContainer4;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        
        // Portrait is requested before the layout is inflated, so the popup is only laid out
        // upright.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(AppResources.layout.qfq_activity_red_popwindow);

        // parseIntent has already called finish on failure; returning here keeps bindViews and
        // refreshContent from touching views or a null settings.
        if (!parseIntent()) {
            return;
        }

        bindViews();
        fetchConfig();
        // Runs after bindViews and parseIntent because it reads both the bound views and
        // orientation.
        refreshContent();
    }

    private void refreshContent() {
        // Must run first: the bottom button label set further down reads bottomButtonText, which
        // this fills.
        initBottomButtonText();

        titleView.setText(settings.title);
        if (settings.hasReward == 1) {
            descView.setDuration(1000L);
            // Writes the space-stripped count back into settings, so later reads see it too; for
            // example "1 00" becomes "100".
            settings.rewardCount = settings.rewardCount.replaceAll(" ", "");
            String text = settings.rewardCount + " " + settings.rewardUnit;
            if (text.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The first character of the joined text becomes the animated view's prefix only
                // when the text starts with the decoded marker.
                descView.setPrefixString(text.subSequence(0, 1).toString());
            }
            // The length includes the joining space, so the postfix takes the unit and its space.
            // With count "100" and unit "coins", the length is 6, the text is "100 coins", and the
            // postfix is " coins".
            int length = (" " + settings.rewardUnit).length();
            descView.setPostfixString(text.subSequence(text.length() - length, text.length()).toString());

            String numberString = settings.rewardCount + "";
            // Drops the same leading character that was used as the prefix, so only the digits
            // animate.
            if (numberString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                numberString = numberString.substring(1, numberString.length());
            }
            descView.setNumberString(numberString);
        } else {
            // Without a reward flag the view shows plain desc text at size 26 instead of an
            // animated number.
            descView.setTextSize(26);
            descView.setTextColor(getResources().getColor(AppResources.color.qfq_reward_text_color));
            descView.setText(settings.desc);
        }

        // Stays 0 without topButtonInfo, which collapses topButtonLayout to zero height even
        // though its visibility is never changed.
        int popHeight = 0;
        if (settings.topButtonInfo != null) {
            topButtonLayout.setVisibility(View.VISIBLE);
            topButtonTextView.setText(settings.topButtonInfo.text);

            // A positive multiplier shows the multiplier text and the video icon whatever isVideo
            // says; isVideo only matters when there is no multiplier.
            if (settings.topButtonInfo.multipleCount > 0) {
                multipleCountView.setVisibility(View.VISIBLE);
                multipleCountView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.topButtonInfo.multipleCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                topVideoIcon.setVisibility(View.VISIBLE);
            } else {
                multipleCountView.setVisibility(View.GONE);

                if (settings.topButtonInfo.isVideo > 0) {
                    topVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    topVideoIcon.setVisibility(View.GONE);
                }
            }
            popHeight = ScreenUtils2.dpToPx(this, 45);
        }

        if (settings.bottomButtonInfo != null) {
            bottomButton.setText(bottomButtonText);
        } else {
            // With no bottom button config the button is hidden; showFallback hides it again for
            // the same case.
            bottomButton.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams lp = topButtonLayout.getLayoutParams();
        lp.height = popHeight;
        topButtonLayout.setLayoutParams(lp);

        // The ad is loaded only after the popup content is filled in.
        loadAdInto(adContainer4);
    }

    /**
     * Puts the bottom button into its disabled countdown look until showFallback or the countdown
     * enables it.
     */
    @Override
    public void prepareAd() {
        // 按钮
        bottomButton.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        bottomButton.setBackground(getResources().getDrawable(AppResources.drawable.qfq_popwindow_timer_btn_shape));
        bottomButton.setEnabled(false);
    }

    @Override
    public void pauseAd() {
    }

    /**
     * Chooses the bottom button state: hidden without config, enabled at once without a timer or
     * when orientation is not 0, otherwise a countdown that enables it when it ends.
     */
    @Override
    public void showFallback() {
        if (settings.bottomButtonInfo != null) {
            if (settings.bottomButtonInfo.hasTimer == 1) {
                if (orientation == 0) {
                    bottomButton.setEnabled(false);
                    // Cancels any earlier countdown so two timers never update the same button.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    createCountDownTimer(settings.bottomButtonInfo.time).start();
                } else {
                    bottomButton.setVisibility(View.VISIBLE);
                    bottomButton.setText(bottomButtonText);
                    bottomButton.setEnabled(true);
                    bottomButton.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    bottomButton.setBackground(getResources().getDrawable(AppResources.drawable.qfq_dw_reward_btn_shape));
                }
            } else {
                bottomButton.setVisibility(View.VISIBLE);
                bottomButton.setText(bottomButtonText);
                bottomButton.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                bottomButton.setBackground(getResources().getDrawable(AppResources.drawable.qfq_dw_reward_btn_shape));
                bottomButton.setEnabled(true);
            }
        } else {
            bottomButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onBackPressed() {
        // Back presses do nothing unless noIntercept is 1, in which case closeAd runs.
        if (settings.noIntercept == 1) {
            closeAd();
        }
    }

    /**
     * Builds the countdown and stores it in countDownTimer so showFallback can cancel it. For
     * seconds 3, the total is (3+1)*1000 = 4000 ms with 1000 ms ticks; zero or negative seconds
     * also give the 4000 ms default.
     */
    private CountDownTimer createCountDownTimer(int seconds) {
        long timer = 4000;
        if (seconds > 0) {
            timer = (seconds + 1) * 1000;
        }
        countDownTimer = new CountDownTimer(timer, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division; a tick at 2999 ms gives 2, so the label
                // reads text, space, 2 and the decoded suffix.
                int current = (int) millisUntilFinished / 1000;
                if (current > 0) {
                    bottomButton.setText(getBottomButtonText(RewardPopupActivity.this) + " " + current + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bottomButton.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    bottomButton.setBackground(getResources().getDrawable(AppResources.drawable.qfq_popwindow_timer_btn_shape));
                } else {
                    bottomButton.setEnabled(true);
                    bottomButton.setText(getBottomButtonText(RewardPopupActivity.this));
                    bottomButton.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    bottomButton.setBackground(getResources().getDrawable(AppResources.drawable.qfq_dw_reward_btn_shape));
                }
            }

            @Override
            public void onFinish() {
                bottomButton.setEnabled(true);
                bottomButton.setText(getBottomButtonText(RewardPopupActivity.this));
                bottomButton.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                bottomButton.setBackground(getResources().getDrawable(AppResources.drawable.qfq_dw_reward_btn_shape));
            }
        };
        return countDownTimer;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == AppResources.id.qfq_popwindow_top_rl) {
            openUrl(settings.topButtonInfo.data);

        } else if (id == AppResources.id.qfq_popwindow_bottom_btn) {
            // When the bottom data equals the decoded constant, the URL depends on adClicked, then
            // orientation, then whether the first deferred click already happened; any other data
            // is opened directly.
            if (settings.bottomButtonInfo.data.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (adClicked) {
                    openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (orientation == 0) {
                        openUrl(settings.bottomButtonInfo.data);
                    } else {
                        // Only the first click in a non-zero orientation is deferred and sets
                        // closed; later clicks open the fixed decoded URL.
                        if (!closed) {
                            closed = true;
                            openUrlDelayed(settings.bottomButtonInfo.data);
                        } else {
                            openUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            } else {
                openUrl(settings.bottomButtonInfo.data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once closed is set, every resume opens tag; tag holds the URL openUrlDelayed stored
        // while the ad was shown.
        if (closed) {
            openUrl(tag);
        }
    }

    /**
     * Finds every view, registers this activity as click listener for the top layout and bottom
     * button, and fills the title and description with decoded placeholders until refreshContent
     * replaces them.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(AppResources.id.qfq_popwindow_title_tv);
        topButtonLayout = (RelativeLayout) findViewById(AppResources.id.qfq_popwindow_top_rl);
        descView = (AnimatedNumberView) findViewById(AppResources.id.qfq_popwindow_desc_tv);
        topButtonTextView = (TextView) findViewById(AppResources.id.qfq_popwindow_top_tv);
        multipleCountView = (TextView) findViewById(AppResources.id.qfq_popwindow_mult_tv);
        topVideoIcon = (ImageView) findViewById(AppResources.id.qfq_popwindow_top_video_iv);
        bottomButton = (Button) findViewById(AppResources.id.qfq_popwindow_bottom_btn);

        adContainer4 = (RelativeLayout) findViewById(AppResources.id.qfq_popwindow_ad_container);

        topButtonLayout.setOnClickListener(this);
        bottomButton.setOnClickListener(this);

        titleView.setText( StringDecoder.decode(new byte[]{}, new byte[]{}));
        descView.setText( StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads settings from the intent, looks up the ad for settings.adCode and sets orientation;
     * returns false after calling finish when settings is null or no ad with an id is found.
     */
    private boolean parseIntent() {
        Intent intent = getIntent();
        settings = (AdConfig2) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (settings == null) {
            finish();
            return false;
        }
        if (settings.fromUrl != null && !settings.fromUrl.equals("")) {
            // The hash of fromUrl goes into the adCode field only; the ad lookup below still uses
            // settings.adCode.
            adCode = HashUtil.hash(settings.fromUrl);
        }
        // The ad's accepted width is the screen width minus 76 dp; on a 1080 px screen at density
        // 3 that is 1080 - 228 = 852 px, with height 0.
        int width = ScreenUtils2.getScreenWidth(this) - ScreenUtils2.dpToPx(this, 76);
        adInfo = ScanFeatureManager.loadAd((adConfig = new AdConfig3.Builder().adCode(settings.adCode).adViewAcceptedSize(width, 0).build()).getAdCode(), 0);

        if (adInfo == null || DeviceUtils.isNullOrEmpty(adInfo.getAdId())) {
            finish();
            return false;
        }
        // Without a channel, orientation keeps its earlier value.
        if (!DeviceUtils.isNullOrEmpty(adInfo.getChannel())) {
            orientation = ScanFeatureManager.getOriginalityStyle(settings.adCode, adInfo.getChannel());
        }
        return true;
    }

    /**
     * If the ad is shown, the URL is only stored in tag for onResume. Otherwise it opens after 500
     * ms through a Handler bound to the calling thread's looper, the UI thread when reached from
     * onClick.
     */
    private void openUrlDelayed(final String url) {
        if (adShown) {
            tag = url;
            try {
                // Measures the ad container's centre and screen position; the values are not used further.
                int w = adContainer4.getMeasuredWidth();
                int h = adContainer4.getMeasuredHeight();
                int x = w / 2;
                Math.random();
                int y = h / 2;
                Math.random();

                int[] loc = new int[2];
                adContainer4.getLocationOnScreen(loc);
            } catch (Exception e) {
                // measuring failures are ignored
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openUrl(url);
                }
            }, 500);
        }
    }

    /**
     * Picks the bottom label. When data matches the decoded constant, text1 is used unless
     * orientation is 1, in which case text2 is used; an empty choice falls back to a decoded
     * default. Any other data uses text.
     */
    private void initBottomButtonText() {
        if (settings == null) {
            // A null settings closes the ad instead of building a label.
            closeAd();
            return;
        }
        if (settings.bottomButtonInfo == null) {
            return;
        }
        if (settings.bottomButtonInfo.data.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (orientation != 1) {
                if (DeviceUtils.isNullOrEmpty(settings.bottomButtonInfo.text1)) {
                    bottomButtonText = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    bottomButtonText = settings.bottomButtonInfo.text1;
                }
            } else {
                if (DeviceUtils.isNullOrEmpty(settings.bottomButtonInfo.text2)) {
                    bottomButtonText = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    bottomButtonText = settings.bottomButtonInfo.text2;
                }
            }
        } else {
            bottomButtonText = settings.bottomButtonInfo.text;
        }
    }

    public static Button getBottomButton(RewardPopupActivity activity) {
        return activity.bottomButton;
    }

    public static void openLink(RewardPopupActivity activity, String url) {
        activity.openUrl(url);
    }

    /**
     * Lets the countdown's anonymous timer read the label through the activity instance.
     */
    public static String getBottomButtonText(RewardPopupActivity activity) {
        return activity.bottomButtonText;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
