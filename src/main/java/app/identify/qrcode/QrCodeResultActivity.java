/*
 * Shows a scanned QR result passed as the IDENTIFY_QR_CODE_RESULT_DATA intent extra, together with
 * the current time, and lets the user copy the text. The extra is read before the views are bound.
 * init then fills the views, so both setListeners and init rely on initViews having run first.
 */
package app.identify.qrcode;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.activity.BaseActivity;
import app.modules.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrCodeResultActivity extends BaseActivity {
    private ImageView backButton;
    private TextView contentView;
    private TextView copyButton;
    private TextView dateView;
    /**
     * Scanned text. It is null when the extra is absent; the layout's own text then stays on
     * screen, and copying does nothing.
     */
    private String resultText;

    private void init() {
        if (!StringUtils.isEmpty(resultText)) {
            contentView.setText(resultText);
        }
        // The date shown is when the screen opened, not a time stored with the result, formatted
        // as year/month/day, two spaces, then hours:minutes.
        dateView.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy/MM/dd  HH:mm")));
    }

    private void copyResult() {
        // An empty result returns without touching the clipboard or showing a toast.
        if (StringUtils.isEmpty(resultText)) {
            return;
        }
        ClipboardUtils.copyText(resultText);
        ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_copy_success));
    }

    private void closeActivity() {
        finish();
    }

    private void initViews() {
        copyButton = findViewById(AppResources.id.tv_copy);
        contentView = findViewById(AppResources.id.tv_content);
        backButton = findViewById(AppResources.id.iv_back);
        dateView = findViewById(AppResources.id.tv_date);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton,
                () -> {
                    closeActivity();
                });
        QfqFunctionUtil.setClickEvent(copyButton,
                () -> {
                    copyResult();
                });
    }

    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            resultText = getIntent().getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA");
        }
        // System UI flags are set only on API 23 and up.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(9216);
        }
        initViews();
        setListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_scan_qr_code_result;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }
}
