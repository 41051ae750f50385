/*
 * Shows a confirmation dialog after recognized text is saved; its only control, the okay text,
 * closes the activity.
 */
package app.identify.dialog;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import app.scan.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识字结果保存成功提示框
 */
public class IdentifySaveSuccessDialog extends BaseActivity {

    private TextView okayText;

    /**
     * No setup is needed beyond binding and click wiring, so this is left empty.
     */
    private void init() {
    }

    private void bindViews() {
        okayText = findViewById(R.id.tv_okay);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(okayText, this::onOkayClick);
    }

    private void onOkayClick() {
        finish();
    }

    @Override
    public void initActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        setClickListeners();
        init();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_identify_save_success;
    }
}
