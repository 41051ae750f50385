/*
 * Shows a newcomer reward result whose countdown and final state come from CountdownBaseActivity,
 * through the text hooks it overrides. The action button only closes once remainingSeconds has
 * gone below zero. Unless the feed is hidden, a config fetch keyed by a stored int decides whether
 * the feed ad loads.
 */
package app.checkin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.ads.ui.widget.FeedAdView;
import app.checkin.base.CountdownBaseActivity;
import app.sdk.newcomer.AppResources;

import app.build.StringDecoder;

import app.api.ServiceManager;

import ads.AdHolder;

import app.key.PriceFormatUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

public class NewcomerRewardActivity2 extends CountdownBaseActivity {
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_newcomer_reward_result;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.btn_action), this::closeActivity);
        if (!AdHolder.getInstance().isFeedHidden()) {
            ServiceManager.getConfigService().fetchConfig(
                    PriceFormatUtils.readIntPref(this.activityRef.get(),
                            StringDecoder.decode(new byte[]{},  new byte[]{})),
                    this::onFeedResult
            );
        }
    }

    @Override
    public String getCountdownText() {
        // Formats the base class's remainingSeconds into a decoded template on each tick.
        return String.format(
                StringDecoder.decode(new byte[]{},  new byte[]{}),
                remainingSeconds
        );
    }

    @Override
    public String getFinalMessage() {
        return StringDecoder.decode(new byte[]{},  new byte[]{});
    }

    @Override
    public void showFinalState() {
        // After the base final state, the countdown text is hidden.
        super.showFinalState();
        findViewById(AppResources.id.tv_countdown).setVisibility(View.GONE);
    }

    private void closeActivity() {
        // Taps are ignored while remainingSeconds is zero or more, so closing needs the countdown
        // to have run past zero.
        if (remainingSeconds >= 0) {
            return;
        }
        finish();
    }

    private void onFeedResult(String adData) {
        // A result equal to the decoded marker string means no feed ad. Any other value, including
        // null, loads the feed view if the layout has one.
        if (StringDecoder.decode(new byte[]{},  new byte[]{}).equals(adData)) {
            return;
        }
        FeedAdView feedAdView = findViewById(AppResources.id.qfq_feed);
        if (feedAdView != null) {
            feedAdView.loadAd();
        }
    }
}
