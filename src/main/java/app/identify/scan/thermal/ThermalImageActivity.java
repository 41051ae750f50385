/*
 * Runs a live camera preview with an animated scan line and turns captured frames into
 * color-mapped pictures the user can save to the album. onActivityCreate reads the interstitial-ad
 * flag, then calls bindViews, setListeners and init in that order, because the listeners and init
 * use the views, the camera proxy and the ConstraintSet that bindViews sets up. onResume and
 * onPause start and pause both the preview and the scan animation. Each non-empty frame from the
 * camera proxy's listener is processed on an IO thread and stored in thermalBitmap. It is then
 * offered through a save dialog whose callback writes that bitmap to the album.
 */
package app.identify.scan.thermal;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.mmkv.MMKV;

import app.dialog3.AdRequest;
import app.activity.BaseActivity;
import app.main.identify.R;
import app.core.identify.feature.scan.dialog.thermal.SavePicDialog;
import app.core.identify.feature.scan.dialog.thermal.ThermalInfoDialog;
import app.identify.core.ui.camera.CameraPreviewView;
import ad.tracking.AdCallbacks;
import gl.ChickenApi;
import app.gl.filter.ColorMapFilter;
import gl.ImageProcessor;
import app.api.ServiceManager;
import app.key.ToastMessages;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 热成像信息界面
 */
public class ThermalImageActivity extends BaseActivity {

    private static final String TAG = ThermalImageActivity.class.getSimpleName();

    //查看提示的dialog
    private ThermalInfoDialog thermalInfoDialog;
    private ImageView infoIconView, switchCameraView, backView, takePicView;
    //cl的parent
    private ConstraintLayout parentConstraintLayout;
    /**
     * Clone of the parent layout's constraints, edited by init for the info icon margin and by the
     * animator for the scan line bias, then reapplied to the parent.
     */
    private ConstraintSet constraintSet;
    private ValueAnimator animator;
    private ImageView scanImageView;
    private CameraPreviewView cameraView;
    /**
     * Set from the needLoadInterAd extra; it stays false when the extra or the intent is missing.
     */
    private boolean shouldLoadInterstitialAd;
    private SavePicDialog savePicDialog;
    private ChickenApi cameraProxy;
    /**
     * Latest processed picture: cleared by takePicture, set on the main thread by
     * decodeThermalImage, and read when the save dialog reports its result.
     */
    private Bitmap thermalBitmap;

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public int getBarStyle() {
        return 0;
    }

    private void init() {

        //添加状态栏高度，设置margin
        constraintSet.setMargin(infoIconView.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(15));
        // The margin takes effect only once applied. For example, a 72 px status bar plus 15 dp at
        // density 3 (45 px) gives the info icon a top margin of 117 px.
        constraintSet.applyTo(parentConstraintLayout);
        // The flag defaults to true and is written false before the tip shows, so the tip opens by
        // itself only while no stored value exists; after that it opens only from the info icon.
        boolean isFirstUse = MMKV.defaultMMKV().decodeBool("IS_FIRST_USE_THERMAL_IMAGE", true);
        if (isFirstUse) {
            MMKV.defaultMMKV().encode("IS_FIRST_USE_THERMAL_IMAGE", false);
            showInfoTip();
        }

        // The interstitial needs both the SDK service enabled and the launching intent's flag set.
        if (ServiceManager.getSdkInfoService().isEnabled()) {
            if (shouldLoadInterstitialAd) {
                showInterstitialAd();
            }
        }
    }


    private void setListeners() {
        QfqFunctionUtil.setClickEvent(infoIconView, this::onInfoClick);
        QfqFunctionUtil.setClickEvent(switchCameraView, this::switchCamera);
        QfqFunctionUtil.setClickEvent(backView, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(takePicView, this::takePicture);
        cameraProxy.setFrameListener(new ChickenApi.FrameListener() {
            @Override
            public void onFrame(byte[] data, int w) {
                // Null or empty frames are dropped before any background work is scheduled.
                if (data == null || data.length == 0) {
                    return;
                }
                decodeThermalImage(data, w);
            }
        });
    }

    private void showInterstitialAd() {
        if (ServiceManager.getAdService() != null) {
            AdRequest adRequest = new AdRequest(this);
            adRequest.setScene("thermalimage_interaction");
            // The listener takes no action on the verification result.
            ServiceManager.getAdService().showAd(adRequest, new AdCallbacks.AdListener2() {
                @Override
                public void onVerify(boolean isEnabled) {

                }
            });
        }

    }

    /**
     * 启动扫描动画
     */
    private void startScanAnimation() {
        // The animator is built once and reused; each call, as on every onResume, resets its
        // settings and starts it from the beginning.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.3f, 0.6f);
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        //设置周期,自定义，[该处默认为 2400ms]
        animator.setDuration(2400);
        //监听动态移动，获取移动距离改变扫描线位置
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The value runs linearly from 0.3 to 0.6 over 2400 ms and then jumps back. At
                // 1200 ms, for example, the scan line sits at vertical bias 0.45, that is 45% of
                // its free vertical space.
                float value = (float) valueAnimator.getAnimatedValue();
                if (constraintSet != null) {
                    constraintSet.setVerticalBias(scanImageView.getId(), value);
                    constraintSet.applyTo(parentConstraintLayout);
                }
            }
        });
        animator.start();
    }

    /**
     * 暂停扫描动画
     */
    private void pauseScanAnimation() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.pause();
            }
        }
    }

    /**
     * 返回关闭
     */
    private void onCloseClick() {
        finish();
    }

    /**
     * 点击了提示信息
     */
    private void onInfoClick() {
        showInfoTip();
    }

    /**
     * 切换摄像头
     */
    private void switchCamera() {
        if (cameraView != null) {
            // Nothing happens until the preview view has a camera proxy; the work is handed to the
            // view's reopenCamera.
            if (cameraView.getCameraProxy() != null) {
                cameraView.reopenCamera();
            }
        }

    }

    /**
     * 拍照
     */
    private void takePicture() {
        // Clearing the bitmap first means the save dialog's callback cannot pick up the previous
        // picture once a new capture has started.
        thermalBitmap = null;
        if (cameraProxy != null) {
            cameraProxy.takePhoto();
        }
    }

    /**
     * 显示热成像的操作提示信息
     */
    private void showInfoTip() {
        if (thermalInfoDialog == null) {
            thermalInfoDialog = new ThermalInfoDialog();
        }
        // The dialog is reused. Checking the fragment manager and isAdded avoids showing it after
        // the activity's fragments are destroyed, and avoids adding it twice on repeated taps.
        if (!getSupportFragmentManager().isDestroyed() && !thermalInfoDialog.isAdded()) {
            thermalInfoDialog.show(getSupportFragmentManager(), "infoTip");
        }
    }

    private void bindViews() {
        parentConstraintLayout = findViewById(R.id.cl_parent);
        cameraView = findViewById(R.id.camera2_gl_surface_view);
        infoIconView = findViewById(R.id.iv_info_icon);
        switchCameraView = findViewById(R.id.iv_switch_camera);
        backView = findViewById(R.id.iv_back);
        takePicView = findViewById(R.id.iv_take_pic);
        scanImageView = findViewById(R.id.iv_scan_view);
        // The camera proxy comes from the preview view, so cameraView must be bound before this
        // line and before setListeners registers the frame listener.
        cameraProxy = cameraView.getCameraProxy();
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentConstraintLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.onPause();
        }
        // A failure to pause the camera is only logged, so the scan animation still gets paused.
        try {
            cameraProxy.pauseCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }

        pauseScanAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.onResume();
        }

        startScanAnimation();

    }

    public void decodeThermalImage(byte[] originData, int w) {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Nullable
            @Override
            public Bitmap doInBackground() throws Throwable {

                //解码图片
                Bitmap imageData = null;
                // The third processing argument is true only when the camera proxy reports ready;
                // every other argument is the same in both branches.
                if (cameraProxy.isReady()) {
                    imageData = ImageProcessor.process(BitmapFactory.decodeByteArray(originData, 0, originData.length), w, true, false);
                } else {
                    imageData = ImageProcessor.process(BitmapFactory.decodeByteArray(originData, 0, originData.length), w, false, false);
                }
                // The color map is applied only to a non-null processed bitmap; otherwise the task
                // yields null and no dialog appears.
                return imageData != null ? ColorMapFilter.applyColorMap(imageData) : null;


            }

            @Override
            public void onSuccess(@Nullable Bitmap result) {
                thermalBitmap = result;
                if (thermalBitmap != null) {
                    //保存图片
                    showSavePicDialog();
                }
            }
        });
    }

    private void showSavePicDialog() {
        // The dialog and its callback are created once. The callback reads thermalBitmap when the
        // user confirms, so it saves whichever picture is current at that moment.
        if (savePicDialog == null) {
            savePicDialog = new SavePicDialog();
            savePicDialog.setResultCallback(new SavePicDialog.ResultCallback() {
                @Override
                public void onResult() {
                    if (thermalBitmap != null) {
                        // save2Album returns null when saving fails, which selects the failure
                        // toast; the picture is stored as JPEG under a fixed album name.
                        if (ImageUtils.save2Album(thermalBitmap,
                                "热成像", Bitmap.CompressFormat.JPEG) != null) {
                            ToastMessages.showToast(getString(R.string.pub_identify_save_success));
                        } else {
                            ToastMessages.showToast(getString(R.string.pub_identify_save_fail));
                        }
                    }

                }
            });

        }
        if (!getSupportFragmentManager().isDestroyed() && !savePicDialog.isAdded()) {
            savePicDialog.show(getSupportFragmentManager(), "savePicTips");
        }
    }


    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            shouldLoadInterstitialAd = getIntent().getBooleanExtra("needLoadInterAd", false);
        }
        bindViews();
        setListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_thermal_imagery;
    }

}
