/*
 * Drives a camera screen for scanning one body part: it shows a live preview with an animated scan
 * line, a flash toggle and help dialogs, then opens the result page after a timed loading dialog.
 * The body part comes in through the intent; it labels analytics events, keys the one-time
 * hand-help dialog in MMKV, and is passed on to the result page. Lifecycle callbacks pair up:
 * onResume starts the preview and animation, and onStop releases the camera, turns the flash off
 * and pauses the animation. onStop also cancels a pending loading wait, and onStart reposts it, so
 * the wait only runs while the page is visible.
 */
package com.app.identify.ui.identify.bodyscan.screen;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import custom.ui.common.widget.view.StyledTextView;
import app.activity.BaseActivity;
import app.idcard.camera.overlay.CameraView;
import com.app.module.ui.module.dialog.scan.HandHelpTipDialog;
import com.app.module.ui.module.dialog.scan.XRayIdentifyDialog;
import sdk.identify.core.ui.core.dialog.loading.BodyScanLoadingDialog;
import app.scanner.identify.AppResources;

import ad.tracking.AdCallbacks;

import app.api.ServiceManager;

import app.history2.ScanFeatureManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 人体扫描页面
 */
public class ScanBodyActivity extends BaseActivity {

    private RelativeLayout topLayout;
    private ImageView backButton;

    private CameraView cameraView;

    private ConstraintLayout parentLayout;
    /**
     * Built once in init from the parent layout's constraints and reused by the scan animation,
     * which changes only the scan view's vertical bias on each frame.
     */
    private ConstraintSet constraintSet;
    private ImageView scanView;
    private ImageView tipIcon;
    private TextView tipText;
    private LinearLayout helpLayout;
    private TextView startScanText;

    private ImageView flashIcon;
    private TextView flashStatusText;
    private LinearLayout flashLayout;
    private StyledTextView watchAdTip;

    // 闪光灯开关
    private boolean flashOn = false;

    // 动画
    private ValueAnimator scanAnimator;

    /**
     * Cached by createTipClickListener so the tip icon and the tip text share one Runnable.
     */
    private Runnable tipClickListener;
    private BodyScanLoadingDialog loadingDialog;
    // The loading wait's task while it is pending: it stops when the page is left and starts again on return.
    private Runnable loadingWaitTask;

    /**
     * Both dialogs are created on first use and kept, so later shows reuse the same instance and
     * its isAdded check stops a second copy.
     */
    private XRayIdentifyDialog xRayTipDialog;
    private HandHelpTipDialog handHelpDialog;

    /**
     * May be null when the intent has no "bodyPart" extra; the hand-help check and the analytics
     * events then skip their work.
     */
    private String bodyPart;


    @Override
    public int getLayoutResId() {
        return AppResources.layout.pub_identify_4_activity_scan_body;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            bodyPart = getIntent().getStringExtra("bodyPart");
        }

        bindViews();
        bindClickEvents();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 开启扫描动画
        startScanAnimation();

        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A task that is still pending was removed in onStop, so it starts its full 3000 ms again
        // here. For example, leaving 1 s into the wait and returning means another 3 s before the
        // ad or result page.
        if (loadingWaitTask != null) {
            handler.postDelayed(loadingWaitTask, 3000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (loadingWaitTask != null) {
            handler.removeCallbacks(loadingWaitTask);
        }

        // 关闭手电筒
        flashOn = false;
        // Updates the icon, the label and the camera together, so the page shows the flash as off
        // when the user comes back.
        setFlashState(false);

        // 停止扫描动画
        pauseScanAnimation();

        // The preview is started again in onResume, which follows onStart whenever the page
        // becomes visible.
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 停止动画并移除所有监听器
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
            scanAnimator = null;
        }
    }

    private void bindViews() {
        topLayout = (RelativeLayout) findViewById(AppResources.id.rl_top);
        backButton = (ImageView) findViewById(AppResources.id.iv_back);
        cameraView = (CameraView) findViewById(AppResources.id.camera_view);
        parentLayout = (ConstraintLayout) findViewById(AppResources.id.cl_parent);
        tipIcon = (ImageView) findViewById(AppResources.id.iv_tip);
        tipText = (TextView) findViewById(AppResources.id.tv_tip);
        helpLayout = (LinearLayout) findViewById(AppResources.id.ll_help);
        startScanText = (TextView) findViewById(AppResources.id.tv_start_scan);
        scanView = (ImageView) findViewById(AppResources.id.iv_scan_view);
        flashStatusText = (TextView) findViewById(AppResources.id.tv_flash_status);
        flashLayout = (LinearLayout) findViewById(AppResources.id.ll_flash);
        flashIcon = (ImageView) findViewById(AppResources.id.iv_flash_icon);
        watchAdTip = (StyledTextView) findViewById(AppResources.id.tv_watch_ad_tip);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        QfqFunctionUtil.setClickEvent(tipIcon, createTipClickListener());
        QfqFunctionUtil.setClickEvent(tipText, createTipClickListener());
        QfqFunctionUtil.setClickEvent(helpLayout, this::onHelpClick);
        QfqFunctionUtil.setClickEvent(startScanText, this::onStartScanClick);
        flashLayout.setOnClickListener(this::onFlashClick);

    }

    private void init() {
        constraintSet = new ConstraintSet();
        // 重置距离
        constraintSet.clone(parentLayout);
        // 重置状态栏高度
        constraintSet.setMargin(topLayout.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight());
        constraintSet.applyTo(parentLayout);
        // The watch-ad hint is visible only while the SDK reports ready, which matches the check
        // that decides between the ad and the direct jump after loading.
        if (ServiceManager.getSdkInfoService().isReady()) {
            constraintSet.setVisibility(watchAdTip.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(watchAdTip.getId(), View.GONE);
        }
        constraintSet.applyTo(parentLayout);

        // 提醒弹框
        boolean isFirstShow = MMKV.defaultMMKV().decodeBool("isFirstShow", true);
        if (isFirstShow) {
            // 解析弹窗
            MMKV.defaultMMKV().encode("isFirstShow", false);
            showXRayTip();
        }

        // On the first visit the hand-help dialog is reached later through the X-ray dialog's
        // close listener; on later visits it is checked at once.
        if (!isFirstShow) {
            // 非首次展示解析弹框
            showHandHelpOnce();
        }
    }

    private void showHandHelpOnce() {
        // 查询手势引导是否已经弹出
        if (!StringUtils.isEmpty(bodyPart) && MMKV.defaultMMKV().decodeBool(bodyPart, true)) {
            MMKV.defaultMMKV().encode(bodyPart, false);
            showHandHelp();
        }
    }

    private void setFlashState(boolean on) {
        if (on) {
            flashIcon.setImageResource(AppResources.drawable.pub_identify_4_flash_on_icon);
            // The label names the action the next tap will take, so the "off" string appears while
            // the flash is on.
            flashStatusText.setText(getResources().getString(AppResources.string.pub_identify_flash_off));
        } else {
            flashIcon.setImageResource(AppResources.drawable.pub_identify_4_flash_off_icon);
            flashStatusText.setText(getResources().getString(AppResources.string.pub_identify_flash_on));
        }

        if (cameraView != null) {
            // The camera gets 1 when the flash should be on and 0 when it should be off.
            cameraView.setFlashMode(on ? 1 : 0);
        }
    }


    /**
     * 观看激励视频广告
     */
    private void showRewardAd() {
        ScanFeatureManager.getInstance().showRewardAd(8, this, new AdCallbacks.AdRewardListener() {

            @Override
            public void onResponse(boolean isValid, String message) {
                // The result page opens whatever isValid and message hold, so a failed or skipped
                // ad still leads there.
                goToNextActivity();
            }

        });
    }

    private void reportGuideClick(String bodyPart) {
        // 扫描部位名称
        String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(this, bodyPart);
        // 埋点-骨骼具体功能
        if (!StringUtils.isEmpty(bodyPartName)) {
            // Sent from showHandHelp only when the dialog is really shown, so blocked or duplicate
            // shows add no event.
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyPartName)
                    .params("beginscan_funciton_desc", "beginscan_guidepgPopup")
                    .send();
        }
    }

    /**
     * 扫描按钮点击事件
     */
    private void onStartScanClick() {
        // 扫描部位名称
        String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(this, bodyPart);
        // 埋点-骨骼具体功能
        if (!StringUtils.isEmpty(bodyPartName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyPartName)
                    .params("beginscan_funciton_desc", "beginscanBtn")
                    .send();
        }

        // The loading dialog is created once and then reused; the fragment manager and isAdded
        // checks stop a show after destroy or a second copy on repeated taps.
        if (loadingDialog == null) {
            loadingDialog = new BodyScanLoadingDialog(getResources().getString(AppResources.string.pub_identify_scan_loading_content));
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "scanBodyLoading");
        }

        // handler is not declared in this class; it is created on the main looper when still null,
        // so the delayed task runs on the UI thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // The loading dialog stays for 3000 ms (counted again when the user comes back to the page).
        // After that, a reward ad plays when the SDK is ready, otherwise the result page opens at once.
        loadingWaitTask = new Runnable() {
            @Override
            public void run() {
                // Cleared first so that onStart does not post a task that has already run.
                loadingWaitTask = null;
                if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isReady()) {
                    showRewardAd();
                } else {
                    goToNextActivity();
                }
            }
        };
        // The field holds this Runnable until it runs, which is what lets onStop remove it and
        // onStart post it again.
        handler.postDelayed(loadingWaitTask, 3000);
    }

    /**
     * 跳转到结果页面
     */
    private void goToNextActivity() {
        // The intent carries the same body part forward, and this page is not finished, so Back
        // from the result page returns here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // 跳转到结果页
        Intent intent = new Intent(this, BodyScanResultActivity.class);
        intent.putExtra("bodyPart", bodyPart);
        startActivity(intent);
    }

    /**
     * 提示按钮监听器
     *
     * @return Runnable
     */
    private Runnable createTipClickListener() {
        // Built lazily on the first call; the second call in bindClickEvents gets the same
        // instance.
        if (tipClickListener == null) {
            tipClickListener = new Runnable() {
                @Override
                public void run() {
                    // 扫描部位名称
                    String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(ScanBodyActivity.this, bodyPart);
                    // 埋点-骨骼具体功能
                    if (!StringUtils.isEmpty(bodyPartName)) {
                        QfqStatistics.create("scanbone_function")
                                .params("beginscan_function_type", bodyPartName)
                                .params("beginscan_funciton_desc", "tipBtn")
                                .send();
                    }
                    showXRayTip();
                }
            };
        }
        return tipClickListener;
    }

    /**
     * 展示说明弹框
     */
    private void showXRayTip() {
        if (xRayTipDialog == null) {
            xRayTipDialog = new XRayIdentifyDialog();
        }
        // 监听弹框,关闭后显示手势说明弹框
        xRayTipDialog.setCloseListener(new XRayIdentifyDialog.OnCloseListener() {
            @Override
            public void close() {
                showHandHelpOnce();
            }
        });
        // The same guard as the other dialogs: nothing is shown once the fragment manager is
        // destroyed or while the dialog is already added.
        if (!getSupportFragmentManager().isDestroyed() && !xRayTipDialog.isAdded()) {
            xRayTipDialog.show(getSupportFragmentManager(), "xRayTip");
        }
    }

    /**
     * 点击帮助按钮
     */
    private void onHelpClick() {
        // 扫描部位名称
        String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(this, bodyPart);
        // 埋点-骨骼具体功能
        if (!StringUtils.isEmpty(bodyPartName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyPartName)
                    .params("beginscan_funciton_desc", "helpBtn")
                    .send();
        }

        // 展示悬浮窗
        showHandHelp();
    }


    /**
     * 展示悬浮窗
     */
    private void showHandHelp() {
        if (handHelpDialog == null) {
            handHelpDialog = new HandHelpTipDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !handHelpDialog.isAdded()) {
            // Reports the guide event before showing, and only when the show will really happen.
            reportGuideClick(bodyPart);
            handHelpDialog.showWithType(getSupportFragmentManager(), "xRayHandHelpTip", bodyPart);
        }
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick() {
        // 扫描部位名称
        String bodyPartName = ScanFeatureManager.getInstance().getBodyPartName(this, bodyPart);
        // 埋点-骨骼具体功能
        if (!StringUtils.isEmpty(bodyPartName)) {
            QfqStatistics.create("scanbone_function")
                    .params("beginscan_function_type", bodyPartName)
                    .params("beginscan_funciton_desc", "beginscan_backBtn")
                    .send();
        }

        // The back event is sent before finish, while bodyPart and the activity context are still
        // usable.
        finish();
    }

    /**
     * 点击闪光灯按钮事件
     */
    private void onFlashClick(View view) {
        // flashOn holds the only state for the flash and is inverted here; setFlashState then
        // applies it to the icon, label and camera.
        if (flashOn) {
            flashOn = false;
        } else {
            flashOn = true;
        }
        setFlashState(flashOn);
    }

    /**
     * 开始扫描动画
     */
    private void startScanAnimation() {
        if (scanAnimator == null) {
            // The animated value is used as a vertical bias, so the scan view moves between 30%
            // and 60% of the free vertical space in its constraints.
            scanAnimator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Each pass from 0.3 to 0.6 lasts 2.4 s at constant speed and then jumps back to 0.3,
        // repeating without end.
        scanAnimator.setDuration(2400);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (constraintSet != null) {
                    // applyTo must run on every frame because changing the ConstraintSet alone
                    // does not move the view.
                    constraintSet.setVerticalBias(scanView.getId(), value);
                    constraintSet.applyTo(parentLayout);
                }
            }
        });
        scanAnimator.start();
    }

    private void pauseScanAnimation() {
        // pause is called only on a running animator; onDestroy later cancels it, removes its
        // listeners and drops the reference.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.pause();
        }
    }
}
