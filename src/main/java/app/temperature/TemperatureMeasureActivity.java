/*
 * Runs a camera-preview screen for measuring temperature, where a scan image sweeps up and down
 * and a tap on the measure text shows a loading dialog for one second. After that second, the flow
 * goes to TemperatureResultActivity, passing first through a reward ad when the SDK info service
 * reports ready. One ConstraintSet, cloned from the root layout, is shared by the ad-tip
 * visibility update and the scan animation, so each applyTo carries both settings. Lifecycle
 * callbacks pair camera preview with onResume and camera release with onStop, and pause or cancel
 * the animator.
 */
package app.temperature;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.api.ServiceManager;
import app.dialog3.AdRequest;
import app.history2.ScanFeatureManager;
import app.idcard.camera.overlay.CameraView;
import app.activity.BaseActivity;
import ad.tracking.AdCallbacks;
import ad.tracking.EventDispatcher;
import ad.tracking.StateListener;
import custom.ui.common.widget.view.StyledTextView;
import app.tools.identify.R;
import com.app.module.ui.module.dialog.weather.LocationPermissionDialog;
import sdk.identify.core.ui.core.dialog.loading.LoadingDialog;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 温度测量
 */
public class TemperatureMeasureActivity extends BaseActivity {

    private CameraView cameraView;
    private ImageView closeButton;
    private TextView temperatureText;
    private ImageView scanView;
    private ConstraintLayout rootLayout;
    /**
     * Cloned once in bindViews; every later layout change is written here and then applied to
     * rootLayout, so the clone must exist before init or any animation frame.
     */
    private ConstraintSet constraintSet;
    private ValueAnimator scanAnimator;
    private LoadingDialog loadingDialog;
    private LocationPermissionDialog permissionTipDialog;
    private StyledTextView watchAdTip;//观看广告提示

    private static final String PAGE_TAG = "TemperatureMeasure";

    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        closeButton = findViewById(R.id.iv_close);
        temperatureText = findViewById(R.id.tv_temprature_measure);
        scanView = findViewById(R.id.iv_scan_view);
        rootLayout = findViewById(R.id.cl_parent);
        watchAdTip = findViewById(R.id.tv_watch_ad_tip);

        // Cloning captures the inflated constraints, so applying the set later keeps the layout's
        // original positions except for the fields changed here.
        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    @Override
    public void onViewCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        setClickListeners();
        init();
        // The interstitial is requested only when the launching intent sets loadInterAd to true; a
        // missing extra counts as false.
        if (getIntent() != null && getIntent().getBooleanExtra("loadInterAd", false)) {
            loadInterstitialAd();
        }
    }

    private void init() {
        updateAdTipVisibility();
    }

    /**
     * Shows the watch-ad tip only when the SDK info service exists and is ready, and removes it
     * from layout otherwise.
     */
    private void updateAdTipVisibility() {
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isReady()) {
            constraintSet.setVisibility(watchAdTip.getId(), ConstraintSet.VISIBLE);
        } else {
            constraintSet.setVisibility(watchAdTip.getId(), ConstraintSet.GONE);
        }
        constraintSet.applyTo(rootLayout);
    }

    private void loadInterstitialAd() {
        // All three checks must pass; if any service is null or not ready, the request is skipped
        // silently and the screen works without an ad.
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isReady() && ServiceManager.getAdService() != null) {
            AdRequest adRequest = new AdRequest(this);
            adRequest.setTag("clickTab_interaction");
            // Each callback forwards to StateListener except onDismiss, which does nothing.
            ServiceManager.getAdService().requestAd(adRequest, new AdCallbacks.AdListener2() {
                @Override
                public void onSkip() {
                    StateListener.onStop(this);
                }

                @Override
                public void onDismiss(boolean b) {
                }

                @Override
                public void onError(int i, String s) {
                    StateListener.onError(this, i, s);
                }

                @Override
                public void onResponse(boolean success, String s) {
                    StateListener.apply(this, success, s);
                }

                @Override
                public void onAdClicked() {
                    StateListener.onFinish(this);
                }

                @Override
                public void onAdShow() {
                    StateListener.onStart(this);
                }
            });
        }
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(temperatureText, this::onMeasureClick);
    }

    private void onMeasureClick() {
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "btnmeasureTemper").send();
        showLoadingDialog();
    }

    /**
     * Reuses one animator across resumes, sweeping the scan view's vertical bias from 0.3 to 0.6
     * every 2400 ms and restarting at 0.3; halfway through a cycle, at 1200 ms, the bias is 0.45.
     */
    private void startScanAnimation() {
        if (scanAnimator == null) {
            scanAnimator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanAnimator.setDuration(2400L);
        // onResume calls this each time, so old update listeners are cleared first; otherwise
        // every resume would add another listener applying the set again per frame.
        scanAnimator.removeAllUpdateListeners();
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Each frame rewrites the bias in the shared set and reapplies the whole set to
                // the root layout.
                if (constraintSet != null) {
                    constraintSet.setVerticalBias(scanView.getId(), value);
                    constraintSet.applyTo(rootLayout);
                }
            }
        });
        scanAnimator.start();
    }

    /**
     * Pausing only acts on a running animator; the next onResume calls start again, which begins a
     * new sweep.
     */
    private void pauseScanAnimation() {
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.pause();
        }
    }

    private void onMeasureFinished() {
        handleMeasureResult();
    }

    /**
     * Dismisses the loading dialog only if it is still attached, then branches on SDK readiness:
     * ready leads to the reward video, and not ready goes straight to the result screen.
     */
    private void handleMeasureResult() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().isReady()) {
            showRewardVideo();
        } else {
            navigateToHome();
        }
    }


    private void onCloseClick() {
        QfqStatistics.create("measureTemper_function")
                .params("measureTemper_function_desc", "btnClose").send();
        finish();
    }

    private void showLocationPermissionTip() {
        if (permissionTipDialog == null) {
            permissionTipDialog = new LocationPermissionDialog();
            permissionTipDialog.setResultCallback(new LocationPermissionDialog.ResultCallback() {
                @Override
                public void onResult(boolean agree) {
                }
            });
        }
        // Showing is skipped once the fragment manager is destroyed or while the dialog is already
        // attached, which prevents a duplicate tag or a state exception.
        if (!getSupportFragmentManager().isDestroyed() && !permissionTipDialog.isAdded()) {
            permissionTipDialog.show(getSupportFragmentManager(), "locationPermissionTip");
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            // The dialog is built lazily with the detecting-temperature string and kept for reuse
            // on later taps.
            loadingDialog = new LoadingDialog(getResources().getString(R.string.pub_identify_detecting_temperature));
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loadingDialog");
        }

        // The handler is created on first use; each tap posts another delayed call to
        // onMeasureFinished after 1000 ms.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(this::onMeasureFinished, 1000);

    }

    /**
     * Finishes this screen after launching the result screen, so back navigation does not return
     * to the measurement.
     */
    private void navigateToHome() {
        Intent intent = new Intent(this, TemperatureResultActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_temprature_measure;
    }

    @Override
    public int getNavigationBarColor() {
        return Color.BLACK;
    }

    /**
     * Cancels and drops the animator so no update listener touches the layout after destruction; a
     * later onResume would build a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator.removeAllListeners();
            scanAnimator = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScanAnimation();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.startPreview();
        }
        startScanAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The camera is released on stop and its preview restarted in onResume, so returning from the
     * background reopens it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    private void showRewardVideo() {
        // The reward ad is shown through ScanFeatureManager with the fixed argument 11; the
        // listener's events go to EventDispatcher.
        ScanFeatureManager.getInstance().showRewardAd(11, this, new AdCallbacks.AdRewardListener() {
            @Override
            public void onRewardVerify() {
                EventDispatcher.onRewardVerify(this);
            }

            @Override
            public void onVideoSkip() {
                EventDispatcher.onVideoSkip(this);
            }

            @Override
            public void onVideoShow(String companyId) {
                EventDispatcher.onVideoShow(this, companyId);
            }

            @Override
            public void onAdVideoBarClick() {
                EventDispatcher.onAdVideoBarClick(this);
            }

            // Navigation happens on any response, success or not, so the user reaches the result
            // screen whether or not the ad played.
            @Override
            public void onResponse(boolean success, String s) {
                navigateToHome();
            }
        });

    }
}
