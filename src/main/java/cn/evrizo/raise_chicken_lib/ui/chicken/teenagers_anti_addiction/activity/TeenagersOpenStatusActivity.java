/*
 * Shows whether teenager mode is on, based on the "status" intent extra: 1 means on, and anything
 * else, including a missing extra, falls to 0 or is left unhandled. It then acts on the bottom
 * button. When the mode is off, the button starts TeenagersSetPassWordActivity at step 1 and
 * closes this screen. When it is on, a 4-digit code field is shown, and a code matching the stored
 * password overwrites the password with "". onInitialize looks up the views before it binds the
 * listeners and applies the status, because both of those steps use the view fields.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import cn.evrizo.raise_chicken_lib.view.CodeEditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersOpenStatusActivity extends BaseActivity {

    /**
     * Values other than 0 or 1 leave the views as the layout defines them and make the next button
     * do nothing.
     */
    private int openStatus = 0;
    private ImageView backButton;
    private TextView titleView;
    private TextView nextButton;
    private CodeEditText codeEditText;

    private void init() {
        if (openStatus == 1) {
            nextButton.setText("关闭青少年模式");
            titleView.setText("已开启");
            codeEditText.setVisibility(View.VISIBLE);
            // The button starts pale until the code is complete; the listener in bindListeners
            // switches the colour as input is finished or cleared.
            nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
        } else if (openStatus == 0) {
            nextButton.setText("开启青少年模式");
            titleView.setText("未开启");
            codeEditText.setVisibility(View.GONE);
            nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        codeEditText = findViewById(R.id.code_edit_text);
    }

    private void closeActivity() {
        finish();
    }

    private void handleNextClick() {
        if (openStatus == 0) {
            Intent intent = new Intent(this, TeenagersSetPassWordActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else if (openStatus == 1) {
            // Input shorter than 4 characters is ignored without a message. For example, "123"
            // does nothing, while "1234" against a stored "5678" shows the wrong-password toast.
            if (codeEditText.getEditableText().toString().length() == 4) {
                MMKV mmkv = MMKV.defaultMMKV();
                String passWord = mmkv.decodeString("TEENAGERS_PASSWORD");
                // An empty stored password never matches, so entering the code only shows the
                // error toast.
                if (!StringUtils.isEmpty(passWord)) {
                    if (passWord.equals(codeEditText.getEditableText().toString())) {
                        // 关闭青少年模式
                        mmkv.encode("TEENAGERS_PASSWORD", "");
                        ToastUtils.showShort("青少年模式已关闭");
                        finish();
                        return;
                    }
                }
                ToastUtils.showShort("密码错误");
            }
        }
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            closeActivity();
        });

        QfqFunctionUtil.setClickEvent(nextButton, () -> {
            handleNextClick();
        });

        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinished(CharSequence text, int length) {
                // The colour changes only in the "on" state, because the code field is hidden
                // otherwise.
                if (openStatus == 1) {
                    nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
                }
            }

            @Override
            public void onTextCleared(CharSequence text, int length) {
                if (openStatus == 1) {
                    nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
                }
            }
        });
    }

    @Override
    public void onInitialize(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            openStatus = getIntent().getIntExtra("status", 0);
        }
        initViews();
        bindListeners();
        init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_teenagers_common;
    }

    @Override
    public int getToolbarMode() {
        return 0;
    }

}
