package app.checkin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.fragment.BaseActivity;
import app.core.newcomer.AppResources;

import app.build.StringDecoder;

public class VideoRewardActivity extends BaseActivity {

    private RotateAnimation spinAnimation;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_activity_video_reward_temp;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            String message = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TextView tvContent = findViewById(AppResources.id.tv_content);
            tvContent.setText(message);
        }

        spinAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        spinAnimation.setDuration(2000L);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                VideoRewardActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        findViewById(AppResources.id.iv_anim_bg).startAnimation(spinAnimation);
        setTextById(AppResources.id.tv_message, AppResources.string.pub_newcomer_4_video_reward_temp_tips);
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean shouldUseDarkTheme() {
        return false;
    }
}
