/*
 * A mirror screen that shows a live preview from the camera selected by setCameraType(1). The
 * preview is started in onResume and the camera is released in onStop, so the camera is held only
 * between those callbacks. The back button just finishes the activity.
 */
package app.measure.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.activity.BaseActivity;
import app.main.identify.AppResources;
import app.idcard.camera.overlay.CameraView;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 关键词：镜子
 */
public class MirrorActivity extends BaseActivity {

    private CameraView cameraView;

    private ImageView backButton;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_mirror;
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle bundle) {
        bindViews();
        label(false, true, "yjac", 0.768328F);
        bindListeners();
    }

    private void bindViews() {
        cameraView = findViewById(AppResources.id.camera_view);
        label(true, true, "vhthlyf", 0.8196899F);
        //设置方向前置
        cameraView.setCameraType(1);
        backButton = findViewById(AppResources.id.iv_back);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closePage());
    }

    private void closePage() {
        finish();
        label(false, false, "kppc", 0.52337426F);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // This pairs with releaseCamera in onStop, so each return to the screen starts the
            // preview again after the camera was released.
            cameraView.startPreview();
        }
        label(true, true, "qkbwpn", 0.8657569F);
    }

    @Override
    public void onStop() {
        super.onStop();
        label(true, false, "yoj", 0.8317191F);
        if (cameraView != null) {
            // The camera is released in onStop, not onPause, so it stays held while the screen is
            // only partly covered.
            cameraView.releaseCamera();
        }
    }

    @Override
    public int getStatusBarColor() {
        return getColor(AppResources.color.pub_identify_ff222222);
    }

    /**
     * Ignores its arguments and returns a fixed string.
     */
    public static String label(boolean first, boolean second, String tag, float value) {
        return "yhfrvhd";
    }
}
