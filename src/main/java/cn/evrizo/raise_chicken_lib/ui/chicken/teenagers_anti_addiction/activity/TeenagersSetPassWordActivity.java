/*
 * Sets the teenager-mode password in two steps, using the same activity class for both. Step 1
 * (intent "type" 1, or a missing extra) takes a 4-digit code and starts a new instance with type
 * 2, passing the code in "firstPassWord". Step 1 stays open underneath, so pressing back from step
 * 2 returns to the first entry. Step 2 compares the second entry against the passed code. On a
 * match it stores the password, sets the JUST_SET_TEENAGER_MODE flag and posts
 * "OPEN_TEENAGERS_MODE". Each registered instance, including the step-1 screen, finishes on that
 * event, and CustomSplashActivity continues loading on the same event.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import cn.evrizo.raise_chicken_lib.view.CodeEditText;
import event.MessageEvent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersSetPassWordActivity extends BaseActivity {
    /**
     * Values other than 1 or 2 leave the title and button text as the layout defines them, and the
     * next button does nothing.
     */
    private int setupStep = 1;
    private ImageView backButton;
    private TextView nextButton;
    private TextView titleView;
    /**
     * This is filled only from the step-2 intent; at step 1 it stays null and is not read.
     */
    private String firstPassword;
    private CodeEditText codeEditText;

    private void init() {
        if (setupStep == 1) {
            titleView.setText("设置密码");
            nextButton.setText("下一步");
        } else if (setupStep == 2) {
            titleView.setText("请再次确认密码");
            nextButton.setText("确认");
        }
    }

    private void onBackClick() {
        finish();
    }

    private void onNextClick() {
        // Entries shorter than 4 characters are ignored at both steps.
        if (codeEditText.getEditableText().toString().length() == 4) {
            if (setupStep == 1) {
                String msg = "passWord--->" + codeEditText.getEditableText().toString();
                Intent intent = new Intent(this, TeenagersSetPassWordActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("firstPassWord", codeEditText.getEditableText().toString());
                startActivity(intent);
            } else if (setupStep == 2) {
                // If step 2 was started without a first password, every entry falls through to the
                // mismatch toast.
                if (!StringUtils.isEmpty(firstPassword)) {
                    if (firstPassword.equals(codeEditText.getEditableText().toString())) {
                        ToastUtils.showShort("青少年模式已开启");
                        MMKV mmkv = MMKV.defaultMMKV();
                        mmkv.encode("TEENAGERS_PASSWORD", firstPassword);
                        mmkv.encode("JUST_SET_TEENAGER_MODE", true);
                        // This screen is not finished directly: the event handler below closes
                        // both this instance and the step-1 instance still in the back stack. The
                        // return skips the mismatch toast.
                        EventBusManager.getInstance().post(new MessageEvent("OPEN_TEENAGERS_MODE", null));
                        return;
                    }
                }
                ToastUtils.showShort("与第一次输入的密码不一致");
            }
        }
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            onBackClick();
        });

        QfqFunctionUtil.setClickEvent(nextButton, () -> {
            onNextClick();
        });

        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinished(CharSequence text, int length) {
                nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
            }

            @Override
            public void onTextCleared(CharSequence text, int length) {
                nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
            }
        });
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        codeEditText = findViewById(R.id.code_edit_text);
    }


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null) {
            if (!StringUtils.isEmpty(event.action)) {
                if (event.action.equals("OPEN_TEENAGERS_MODE")) {
                    // This runs in every registered instance, so one post closes the whole
                    // password flow.
                    finish();
                }
            }
        }
    }

    @Override
    public void onInitialize(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // TeenagersOpenStatusActivity starts this screen with type 1, and step 1 starts step 2
            // with type 2 and the first entry.
            setupStep = getIntent().getIntExtra("type", 1);
            firstPassword = getIntent().getStringExtra("firstPassWord");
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
