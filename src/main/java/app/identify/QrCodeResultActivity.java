/*
 * Shows a scanned QR code's text, passed in an intent extra, and lets the user copy it to the
 * clipboard or close the screen. onActivityCreate reads the text and finishes at once when it is
 * null or empty. Otherwise it binds views, wires the click handlers and runs init, which fills the
 * text view and may request an ad. Copying always goes through copyContent, which is reached from
 * the copy button and from a matching activity result.
 */
package app.identify;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import app.dialog3.AdRequest;
import app.activity.BaseActivity;
import app.main.identify.R;
import app.identify.dialog.IdentifySaveDialog;
import app.history2.ScanFeatureManager;
import app.history2.EventTracker;
import app.api.ServiceManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 扫描二维码的数据界面
 */
public class QrCodeResultActivity extends BaseActivity {


    private TimerTask timerTask;
    private ImageView backIcon;
    private TextView contentText, copyText;
    /**
     * Scanned text from the launching intent; it is never empty once views are bound, because
     * onActivityCreate finishes before binding otherwise.
     */
    private String resultData;
    private Timer timer;


    @Override
    public int getBarStyle() {
        return 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_qr_code_result;
    }

    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            resultData = getIntent().getStringExtra("IDENTIFY_QR_CODE_RESULT_DATA");
        }
        // StringUtils.isEmpty treats null and "" alike, so a missing extra or a null intent also
        // ends here; returning skips bindViews, so the view fields stay null.
        if (StringUtils.isEmpty(resultData)) {
            finish();
            return;
        }
        // Light status bar icons exist only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置浅色状态栏，布局延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        bindViews();
        setListeners();
        init();

    }

    private void init() {
        contentText.setText(resultData);
        // The ad is requested only when countUse returns true for this counter key and unlock key;
        // the null listener means the ad's outcome is not observed here.
        if (EventTracker.getInstance().countUse("qr_code_number_of_use", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK")) {
            AdRequest adRequest = new AdRequest(this);
            adRequest.setScene("qrcode_interaction");
            ServiceManager.getAdService().showAd(adRequest, null);
        }
    }

    private void bindViews() {
        backIcon = findViewById(R.id.iv_back);
        contentText = findViewById(R.id.tv_content);
        copyText = findViewById(R.id.tv_copy);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backIcon, this::onBackClick);
        QfqFunctionUtil.setClickEvent(copyText, this::onCopyClick);
    }

    private void onCopyClick() {
        copyContent();
    }

    private void onBackClick() {
        finish();
    }

    private void copyContent() {
        // Skips both the copy and the success toast when the shown text is empty.
        if (!StringUtils.isEmpty(contentText.getText())) {
            ClipboardUtils.copyText(contentText.getText());
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }


    private void startSaveOrCopy(int type) {
        Intent intent = new Intent(this, IdentifySaveDialog.class);
        intent.putExtra("SAVE_OR_COPY_KEY", type);
        intent.putExtra("IDENTIFY_TYPE", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that startSaveOrCopy uses; result code 102 from that screen runs
        // the same copy as the copy button.
        if (requestCode == 100 && resultCode == 102) {
            copyContent();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs on the main thread, as LiveData.setValue requires.
        ScanFeatureManager.getInstance().isFirstUseLiveData.setValue(true);

        // Exceptions while cancelling are only logged, so they cannot abort destruction.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
