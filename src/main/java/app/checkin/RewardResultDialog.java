package app.checkin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.fragment.BaseActivity;
import app.core.newcomer.AppResources;
import app.splash2.SplashAdController;

import app.build.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RewardResultDialog extends BaseActivity {

    private TextView countdownView;
    private int remainingSeconds = 1;

    private void onConfirmClick() {
        finish();
    }

    private void onCloseClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_np_yb_reward_result;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTextView(AppResources.id.tv_money, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextView(AppResources.id.tv_unit, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextById(AppResources.id.tv_title, AppResources.string.pub_newcomer_4_np_yb_reward_result_title);

        countdownView = (TextView) findViewById(AppResources.id.tv_countdown);
        countdownView.setBackgroundResource(AppResources.drawable.pub_newcomer_4_reward_result_v1_btn_dark);

        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.iv_close), this::onCloseClick);

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (remainingSeconds <= 0) {
                    showFinalState();
                } else {
                    countdownView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(remainingSeconds)));
                    handler.postDelayed(this, 1000L);
                }
                remainingSeconds--;
            }
        });
    }

    public void showFinalState() {
        countdownView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        countdownView.setBackgroundResource(AppResources.drawable.pub_newcomer_4_reward_result_v1_btn);
        findViewById(AppResources.id.iv_close).setVisibility(View.VISIBLE);
        QfqFunctionUtil.setClickEvent(countdownView, this::onConfirmClick);
    }

    @Override
    public void finish() {
        SplashAdController.getInstance().onResumeAction(true);
        super.finish();
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public boolean shouldUseDarkTheme() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }
}
