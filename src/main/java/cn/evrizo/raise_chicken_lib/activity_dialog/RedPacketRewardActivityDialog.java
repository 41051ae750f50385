/*
 * Plays a reward celebration and then closes itself. onInit reads the amount from the "addWeight"
 * extra and initViews shows it in coins or yuan before building the coins. Ten coin images are
 * added at the centre of the root layout, each with its own set that shrinks, fades and drifts it
 * up and to the left. Start offsets fall as the index rises, so coin 0 starts last and its end
 * finishes the activity. The back key is consumed, so the animation runs to its end.
 */
package cn.evrizo.raise_chicken_lib.activity_dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;

public class RedPacketRewardActivityDialog extends BaseActivity {
    private ImageView lightImage;
    private TextView titleText, moneyText;
    private RelativeLayout rootLayout;
    /**
     * Parallel lists: the coin at position i is driven by the set at the same position.
     */
    private List<ImageView> coinViews;
    private List<AnimationSet> animationSets;

    /**
     * Defaults to 0 when the extra is missing, which displays as "+0" in the coin unit.
     */
    private double rewardYuan;

    private void initCoins() {
        // Builds the coins once; a later call with a filled list only replays the animations.
        if (coinViews == null || coinViews.isEmpty()) {
            coinViews = new ArrayList<>();
            animationSets = new ArrayList<>();
            // One LayoutParams instance, centred in the parent, is shared by all ten coins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            for (int i = 0; i < 10; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.gold_icon_2);
                rootLayout.addView(imageView, layoutParams);
                coinViews.add(imageView);
                AnimationSet animationSet = createCoinAnimation(i);
                // Offsets run from 2000 ms for coin 0 down to 200 ms for coin 9; with a 1000 ms
                // run, coin 9 ends at 1200 ms and coin 0 at 3000 ms, last of all.
                animationSet.setStartOffset((10 - i) * 200L);
                animationSets.add(animationSet);
            }
        }
        // Posted so the animations start after the root has been laid out with the new coins.
        rootLayout.post(this::playCoinAnimations);
    }

    private void playCoinAnimations() {
        // Start order does not change timing, since each set's offset decides when its coin moves.
        for (int i = coinViews.size() - 1; i >= 0; i--) {
            ImageView imageView = coinViews.get(i);
            imageView.setVisibility(View.VISIBLE);
            imageView.startAnimation(animationSets.get(i));
        }
    }

    private AnimationSet createCoinAnimation(int index) {
        // Shrinks from 0.8 to 0.5 of the coin's size, pivoting on its top-left corner.
        ScaleAnimation s = new ScaleAnimation(
                0.8f,
                0.5f,
                0.8f,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF,
                0);
        s.setDuration(DateUtils.SECOND_IN_MILLIS - 0);
        s.setFillAfter(true);
        s.setInterpolator(new DecelerateInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
        alphaAnimation.setDuration(DateUtils.SECOND_IN_MILLIS - 0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        // Moves the coin left by 32% of the parent's width and up by 40% of its height.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.32f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.4f
        );
        translateAnimation.setDuration(DateUtils.SECOND_IN_MILLIS);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(s);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        // A duration set on the set is passed to its children, so all three run for one second.
        animationSet.setDuration(DateUtils.SECOND_IN_MILLIS - 0);
        // Fill-after keeps each coin at its end state until onAnimationEnd hides it.
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageView targetView = coinViews.get(index);
                // Hides the coin only while an animation is still attached and it is visible, then
                // clears the animation.
                if (targetView.getAnimation() != null && targetView.getVisibility() == View.VISIBLE) {
                    targetView.clearAnimation();
                    targetView.setVisibility(View.GONE);
                }
                // Coin 0 has the largest offset, so its end is the last one and closes the screen.
                if (index == 0) {
                    finish();
                }
            }
        });
        return animationSet;
    }

    private void initViews() {
        titleText = findViewById(R.id.tv_title);
        rootLayout = findViewById(R.id.root);
        moneyText = findViewById(R.id.tv_money);
        lightImage = findViewById(R.id.iv_light);
        titleText.setText(Base64Utils.decodeStr(getString(R.string.reward_coin)));
        // Below 0.1 the amount is multiplied by 1000 and shown as whole coins: 0.05 becomes "+50".
        if (rewardYuan < 0.1) {
            moneyText.setText("+" + (int) (rewardYuan * 1000) + Base64Utils.decodeStr(getString(R.string.coin)));
        } else {
            // From 0.1 up it is divided by ten to two places, rounding half up: 3.456 becomes
            // "+0.35" and 1.0 becomes "+0.10".
            BigDecimal decimal = BigDecimal.valueOf(rewardYuan).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
            String s = decimal.toPlainString();
            if (!StringUtils.isEmpty(s))
                moneyText.setText("+" + s + Base64Utils.decodeStr(getString(R.string.yuan)));
        }
        initCoins();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here, together with the empty onBackPressed, keeps back from
        // closing the screen mid-animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            rewardYuan = getIntent().getDoubleExtra("addWeight", 0);
        }
        initViews();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_red_packet_reward2;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }
}
