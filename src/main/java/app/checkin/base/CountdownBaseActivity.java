package app.checkin.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.fragment.BaseActivity;
import app.splash2.SplashAdController;
import app.core.checkin.AppResources.id;

import app.build.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class CountdownBaseActivity extends BaseActivity {

    public int remainingSeconds = 1;
    public TextView countdownText;

    @Override
    public int getRewardType() {
        return 0;
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public boolean isSkipAllowed() {
        return false;
    }

    @Override
    public void loadSignInData(@Nullable Bundle savedInstanceState) {

        // 初始化UI元素
        setTextView(id.tv_money, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextView(id.tv_unit, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        countdownText = findViewById(id.tv_countdown);

        QfqFunctionUtil.setClickEvent(findViewById(id.iv_close), this::closeActivity);

        // 启动倒计时更新Handler
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (remainingSeconds <= 0) {
                    // 渲染最终状态
                    showFinalState();
                } else {
                    // 更新显示
                    countdownText.setText(getCountdownText());
                    // 每秒更新一次
                    handler.postDelayed(this, 1000);
                }
                remainingSeconds--;
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void finish() {
        // 停止所有定时任务
        handler.removeCallbacksAndMessages(null);

        SplashAdController.getInstance().onBackAction(true);

        super.finish();
    }

    /**
     * 渲染最终状态
     */
    public void showFinalState() {
        countdownText.setText(getFinalMessage());
        findViewById(id.iv_close).setVisibility(View.VISIBLE);
    }

    public abstract String getFinalMessage();

    /**
     * 获取倒计时文本
     */
    public abstract String getCountdownText();
}
