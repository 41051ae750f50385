/*
 * Shows a full-screen reward with the amount from the launch intent. It then sends ten light
 * images toward an anchor point on screen and closes itself when the last one ends. launch packs
 * the amount text and anchor coordinates into the intent, and onInit unpacks them, stopping early
 * when the amount is empty. After the first layout pass, the content panel's screen position is
 * stored in redPacketLocation. createAnimationSet later reads that field to work out each light's
 * travel, so the position must be measured before the animations are built.
 */
package app.identify.takepicture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.identify.R;
import app.activity.BaseActivity;

public class RedPacketRewardActivity extends BaseActivity {

    private RelativeLayout root;
    private TextView tvMoney;
    private ImageView ivLight;
    private ConstraintLayout clContent;
    private String content;
    private int[] animAnchorLocation;
    private List<ImageView> lightViews;
    private List<AnimationSet> animSets;
    /**
     * Screen coordinates the lights travel toward. They stay 0 when the intent carries no anchor
     * array, or a shorter one.
     */
    public int animAnchorX;
    public int animAnchorY;
    /**
     * Screen point of the content panel's pivot, filled after layout. createAnimationSet would use
     * this zero default if it were called before the panel is measured.
     */
    private int[] redPacketLocation = new int[2];
    /**
     * Set on the first call to createLightViews so the lights are created and started only once.
     */
    private boolean animStarted = false;

    /**
     * Does nothing when context is null. The anchor array is read as {x, y} and compared against
     * getLocationOnScreen values, so it must be in screen coordinates.
     */
    public static void launch(Context context, String content, int[] animAnchorLocation) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RedPacketRewardActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("animAnchorLocation", animAnchorLocation);
        context.startActivity(intent);
    }

    @Override
    public boolean canCloseOnTouchOutside() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_red_packet_reward2;
    }

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
            animAnchorLocation = getIntent().getIntArrayExtra("animAnchorLocation");
            if (animAnchorLocation != null) {
                // Missing entries fall back to 0, for example a one-element array {120} gives an
                // anchor of (120, 0).
                animAnchorX = animAnchorLocation.length > 0 ? animAnchorLocation[0] : 0;
                animAnchorY = animAnchorLocation.length > 1 ? animAnchorLocation[1] : 0;
                Log.e("TAG", "mAnimAnchorX--->" + animAnchorX);
                Log.e("TAG", "mAnimAnchorY--->" + animAnchorY);
            }
        }
        // An empty or missing amount closes the screen before any view is looked up, so nothing
        // below runs.
        if (StringUtils.isEmpty(content)) {
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        root = findViewById(R.id.root);
        tvMoney = findViewById(R.id.tv_money);
        ivLight = findViewById(R.id.iv_light);
        clContent = findViewById(R.id.cl_content);

        tvMoney.setText("+" + content);

        clContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.e("TAG", "onGlobalLayout");
                // Removed on the first callback so measuring and animating happen once. Posting
                // defers the position read until the current layout pass has finished.
                clContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                clContent.post(()->locateRedPacket());
            }

            private void locateRedPacket() {
                int [] pos = new int[2];
                clContent.getLocationOnScreen(pos);
                // getLocationOnScreen gives the top-left corner, and adding the pivot (the view
                // centre unless a pivot was set) moves it inward, for example (40, 600) plus (500,
                // 300) gives (540, 900).
                pos[0] = (int) (pos[0] + clContent.getPivotX());
                pos[1] = (int) (pos[1] + clContent.getPivotY());
                redPacketLocation = pos;
                Log.e("TAG", "pos[0]--->" + pos[0]);
                Log.e("TAG", "pos[1]--->" + pos[1]);

                // Runs only after redPacketLocation is assigned, because createAnimationSet reads
                // it.
                createLightViews();
            }
        });

    }

    private void createLightViews() {
        if (animStarted) {
            return;
        }
        animStarted = true;
        if (lightViews == null || lightViews.isEmpty()) {
            lightViews = new ArrayList<>();
            animSets = new ArrayList<>();

            // One centred layout params object is reused, so all ten lights start stacked at the
            // centre of root.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


            for (int i = 0; i < 10; i++) {
                ImageView light = new ImageView(this);
                light.setImageResource(R.drawable.pub_identify_4_reward_pop_4_ic_img_1);
                root.addView(light, layoutParams);
                lightViews.add(light);


                AnimationSet animationSet = createAnimationSet(i);
                // Earlier indices wait longer: index 9 starts after 200 ms and index 0 after 2000
                // ms. With the 1000 ms duration, the last light ends at 3000 ms.
                animationSet.setStartOffset((10 - i) * 200);
                animSets.add(animationSet);
            }
        }
        // Posting lets root lay out the newly added lights before their animations start.
        root.post(()->{
            startLightAnimations();
        });
    }

    /**
     * 开始光效动画
     */
    private void startLightAnimations() {
        // The order of these start calls does not set the timing; each set's own start offset
        // staggers the lights.
        for (int i = lightViews.size() - 1; i >= 0; i--) {
            ImageView light = lightViews.get(i);
            light.setVisibility(View.VISIBLE);
            light.startAnimation(animSets.get(i));
        }
    }

    private AnimationSet createAnimationSet(final int index) {

        float scaleStartScale = 0.8f;
        float scaleEndScale = 0.5f;

        // The pivot is at (0, 0) relative to the view, so each light shrinks from 0.8 to 0.5
        // toward its top-left corner.
        Animation scaleAnimation = new ScaleAnimation(scaleStartScale, scaleEndScale, scaleStartScale, scaleEndScale, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());

        float fromAlpha = 1.0f;
        float toAlpha = 0.2f;

        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());

        Log.e("TAG", "redPacketLocation[0]-->" + redPacketLocation[0]);
        Log.e("TAG", "redPacketLocation[1]-->" + redPacketLocation[1]);

        // Travel from the panel point to the anchor, for example anchor (100, 200) and panel (540,
        // 900) give a move of (-440, -700).
        int transX = (animAnchorX - redPacketLocation[0]);
        int transY = (animAnchorY - redPacketLocation[1]);

        Log.e("TAG", "transX--->" + transX);
        Log.e("TAG", "transY--->" + transY);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, transX, 0, transY);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new LinearInterpolator());


        // Scale, fade and move run together over the same 1000 ms window. Fill-after holds the
        // light at its end state until the listener hides it.
        AnimationSet animationSet = new AnimationSet(true);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        animationSet.setDuration(1000);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the filled end state, and GONE keeps the light from
                // showing again at its start position.
                ImageView imageView = lightViews.get(index);
                if (imageView.getAnimation() != null && imageView.getVisibility() == View.VISIBLE) {
                    imageView.clearAnimation();
                    imageView.setVisibility(View.GONE);
                }
                // The first view has the longest start offset, so it ends last.
                if (index == 0) {
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animationSet;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK here stops it from reaching the default handling, while other
        // keys pass through.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the reward animation plays.
    }
}
