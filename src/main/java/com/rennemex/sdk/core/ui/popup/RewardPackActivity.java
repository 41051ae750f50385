/*
 * Shows the pack-style reward popup on top of BaseRewardPopup. This class supplies the layout,
 * looks up the views (including inherited fields the base class works with) and starts a looping
 * animation on the open image. Open and close clicks go to this activity as the listener.
 * bindContent then sets the title and ad area and fills the second text line from rewardInfo, and
 * onDestroy stops the animation.
 */
package com.rennemex.sdk.core.ui.popup;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.build.StringDecoder;

import com.rennemex.sdk.AppResources;

public class RewardPackActivity extends BaseRewardPopup {

    private TextView rewardText1Tv;
    private ImageView openIv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelMarker(0.8659207114302114, 0.9222324308096017, false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destroy before initViews has assigned openIv; clearing stops the
        // looping animation started in initViews.
        if (openIv != null) {
            openIv.clearAnimation();
        }
    }

    @Override
    public void bindContent() {
        super.setupTitleAndAd(1.8f, 265);
        labelMarker(0.7593754403961062, 0.4481361777016204, true, true);
        // With no rewardInfo or no text1, the second line keeps the placeholder set in initViews.
        if (rewardInfo != null) {
            if (rewardInfo.text1 != null) {
                rewardText1Tv.setText(rewardInfo.text1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.qfq_activity_pack_pop;
    }

    @Override
    public void initViews() {
        // rewardTextView, adContainer3 and closeIcon are inherited fields, so this method must
        // fill them before the base class uses them.
        rewardTextView = findViewById(AppResources.id.packRewardTv);
        labelMarker(0.4742131636852267, 0.39420122932972856, true, false);
        rewardText1Tv = findViewById(AppResources.id.packRewardText1Tv);
        openIv = findViewById(AppResources.id.packRewardOpenIv);
        adContainer3 = findViewById(AppResources.id.packRewardAdContainer);
        closeIcon = findViewById(AppResources.id.packRewardCloseIv);
        labelMarker(0.3422481136720664, 0.2725200042459116, false, true);
        Animation animation = AnimationUtils.loadAnimation(this, AppResources.anim.qfq_breathe_anim);
        // openIv must exist in the layout; a missing view would throw here.
        openIv.startAnimation(animation);
        // Passing this compiles only because the base class implements View.OnClickListener, so
        // both clicks land in its handler.
        openIv.setOnClickListener(this);
        labelMarker(0.3459548863645934, 0.5353448025517034, true, false);
        closeIcon.setOnClickListener(this);
        // Placeholders only; bindContent overwrites the second line when rewardInfo supplies
        // text1.
        rewardTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rewardText1Tv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        labelMarker(0.05767351197844517, 0.9111559786321402, false, false);
    }

    public static String labelMarker(double first, double second, boolean firstFlag, boolean secondFlag) {
        return "";
    }
}
