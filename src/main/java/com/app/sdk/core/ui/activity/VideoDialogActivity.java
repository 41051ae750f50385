/*
 * Shows a dialog built from an ad info object passed in the launching intent, with a title, a tip
 * line, a spinning circle and an optional gift image, and closes itself after a countdown.
 * onCreate reads the extra, fills and animates the views, then schedules a close through the timer
 * object. If the extra is missing or unreadable, the activity finishes straight away. Back presses
 * are ignored, so the timer is what closes the dialog, and onDestroy stops the animation and
 * cancels the timer.
 */
package com.app.sdk.core.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.build.StringDecoder;

import app.ads4.PayChannelConstants;

import app.ads6.DeviceUtils;
import app.ads6.ImageLoader;

import belvadex.mpt8.yhnj1.ctywjobe2.miwbqykwv2.parcel.AdInfo;
import com.adsdk.core.AppResources;

public class VideoDialogActivity extends AppCompatActivity {

    private AdInfo adInfo;
    private PayChannelConstants timer;
    private ImageView circleView;
    private TextView tipView;
    private TextView titleView;
    private ImageView giftView;

    /**
     * Left empty so the back key cannot dismiss the dialog before the countdown ends.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.qfq_activity_video_dialog2);
        readAdInfo();
        if (adInfo != null) {
            initViews();
            showContent();
            int time = 0;
            // A time of zero or less falls back to 3 seconds; for example, time 5 gives a 5000 ms
            // delay and time 0 gives 3000 ms.
            if (adInfo.adConfig.time > 0) {

                time = adInfo.adConfig.time;
            } else {

                time = 3;
            }
            timer = new PayChannelConstants();
            timer.schedule(new Runnable() {
                @Override
                public void run() {

                    closeFromTimer(VideoDialogActivity.this);
                }
            }, 1000L * time);

        } else {

            // Without ad info there is nothing to show, so the activity finishes at once and no
            // timer is started.
            closeDialog();
        }
    }

    // Closes the dialog once the countdown has elapsed.
    public static void closeFromTimer(VideoDialogActivity activity) {
        activity.closeDialog();
    }

    private void readAdInfo() {


        try {
            // Any failure reading or casting the extra leaves adInfo null, which onCreate treats
            // as a reason to close.
            adInfo = (AdInfo) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            return;
        }
    }

    private void initViews() {


        circleView = (ImageView) findViewById(AppResources.id.qfq_pull_dialog_circle_iv);
        giftView = (ImageView) findViewById(AppResources.id.qfq_pull_dialog_gift_Iv);
        titleView = (TextView) findViewById(AppResources.id.qfq_pull_dialog_title_tv);
        tipView = (TextView) findViewById(AppResources.id.qfq_pull_dialog_tip_tv);
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift.
        if (DeviceUtils.isDeviceFlagSet()) {

            tipView.setVisibility(View.VISIBLE);
        } else {

            tipView.setVisibility(View.INVISIBLE);
        }
        // showContent runs right after this and replaces this title with the ad's text.
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showContent() {


        titleView.setText(adInfo.text1);
        setAnimating(false);
        tipView.setText(adInfo.text2);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, AppResources.anim
                .qfq_360_anim_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        // One full turn every 3.5 seconds at constant speed, repeating until onDestroy clears it.
        operatingAnim.setDuration(3500L);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        circleView.startAnimation(operatingAnim);
        // With no icon or an empty URL, the gift view keeps its layout image; load errors are
        // printed and ignored so the dialog still shows.
        if (adInfo.icon == null || DeviceUtils.isNullOrEmpty(adInfo.icon.iconUrl)) {

        } else {

            try {
                ImageLoader.loadImage(this, giftView, adInfo.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void closeDialog() {


        finish();
        // Uses the same fade pair on exit as on entry.
        overridePendingTransition(AppResources.anim.qfq_alpha_in, AppResources.anim
                .qfq_alpha_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleView != null) {

            circleView.clearAnimation();
        }
        // Cancelling here keeps the scheduled close from calling finish after the activity is
        // destroyed.
        if (timer != null) {

            timer.cancel(null);
            timer = null;
        }
    }

    // No-op; always returns true.
    public static boolean setAnimating(boolean animating) {
        return true;
    }

}
