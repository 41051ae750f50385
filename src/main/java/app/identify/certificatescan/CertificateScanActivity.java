/*
 * Runs a certificate scanning screen that captures an ID card or bank card image and sends it to a
 * remote OCR service. An image from the camera is first cropped to the on-screen mask; an album
 * image is used whole. Both paths then meet in compressImage, which shows the loading dialog,
 * makes sure an access token is usable, and sends the compressed file to the OCR call for the
 * selected type. A successful result is stored in ChickenApi under a type-specific key and
 * CertificateScanResultActivity is opened; most failures dismiss the loading dialog and show a
 * toast. The certificateType field is shared by every step, so changing the radio selection
 * mid-request changes which recognizer runs and which result type is reported.
 */
package app.identify.certificatescan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import app.activity.BaseActivity;
import app.toolbox.identify.AppResources;
import app.idcard.camera.overlay.CameraView;
import app.idcard.camera.overlay.MaskView;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;
import app.api.model.bean.ocr.BankCardInfo;
import app.api.model.bean.ocr.IdCardInfo;
import app.identify.pub.feature.pub.dialog.CertificateResultPreviewDialog;
import sdk.identify.core.ui.core.dialog.loading.DetectLoadingDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;
import app.camera2.CameraController;
import callback.PermissionCallback;
import app.history2.AccessTokenManager;
import app.history2.ImagePicker;
import app.history2.ScanFeatureManager;
import app.parse.FrontParams;
import params.OcrParams;
import app.compress.FileNameCallback;
import app.toolkit.Base64Util;
import app.toolkit.CallbackDefaults;
import app.toolkit.ImageCompressor;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Keeps the camera open only between onResume and onPause, and reaches every recognition through
 * the same compress, token and OCR chain.
 */
public class CertificateScanActivity extends BaseActivity {

    private static final String TAG = CertificateScanActivity.class.getSimpleName();

    private DetectLoadingDialog loadingFragment;
    private StoragePermissionDialog permissionFragment;
    private CertificateResultPreviewDialog previewFragment; // 预览弹窗Fragment

    private CameraView cameraView;
    private ImageView takePhotoButton;
    private ImageView lightButton;
    private ImageView albumButton;
    private ImageView backButton;
    private RadioGroup certificateRadioGroup;
    private RadioButton idCardRadio;
    private RadioButton bankCardRadio;


    private int pendingState = 100;
    private boolean pending = false;

    private Handler handler = new Handler();

    /**
     * These two values are read from the launching intent, passed to ScanFeatureManager for the
     * daily limit check, and forwarded to the result screen under "certificateType".
     */
    public static final int CERTIFICATE_TYPE_ID_CARD = 100;
    public static final int CERTIFICATE_TYPE_BANK_CARD = 101;
    /**
     * Selected certificate type, set from the intent and then by the radio group; processImage
     * reads it at recognition time, not at capture time.
     */
    private int certificateType = CERTIFICATE_TYPE_ID_CARD;
    private MaskView maskView;

    /**
     * When true, the bank card option is hidden, so only ID card scanning can be chosen from the
     * UI.
     */
    private boolean isDailyTool = false;

    @Override
    public void onInit(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            certificateType = getIntent().getIntExtra("certificate_type", CERTIFICATE_TYPE_ID_CARD);
            isDailyTool = getIntent().getBooleanExtra("isDailyTool", false);
        }
        initViews();
        initListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_certificate_scan;
    }

    /**
     * A type other than the two constants checks no button, so no mask type is applied and the
     * first-time preview is not shown.
     */
    private void init() {
        if (certificateType == CERTIFICATE_TYPE_ID_CARD) {
            idCardRadio.setChecked(true);
        } else if (certificateType == CERTIFICATE_TYPE_BANK_CARD) {
            bankCardRadio.setChecked(true);
        }
    }

    @Override
    public boolean isDarkStatusBar() {
        return false;
    }

    @Override
    public int getThemeMode() {
        return 0;
    }

    private void initViews() {
        cameraView = findViewById(AppResources.id.camera_view);
        setCameraCallback();
        takePhotoButton = findViewById(AppResources.id.take_photo_button);
        lightButton = findViewById(AppResources.id.light_button);
        albumButton = findViewById(AppResources.id.album_button);
        // 初始化证件选择单选按钮
        certificateRadioGroup = findViewById(AppResources.id.rg_group);
        idCardRadio = findViewById(AppResources.id.rb_id_card);
        bankCardRadio = findViewById(AppResources.id.rb_bank_card);
        backButton = findViewById(AppResources.id.iv_back);
        maskView = findViewById(AppResources.id.maskView);
        if (isDailyTool) {
            bankCardRadio.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        // 闪光灯按钮点击事件
        QfqFunctionUtil.setClickEvent(lightButton, () -> {
            toggleFlash();
        });

        // 选择相册点击事件
        QfqFunctionUtil.setClickEvent(albumButton, () -> {
            checkStoragePermissionAndPick();
        });

        // 拍照按钮点击事件
        QfqFunctionUtil.setClickEvent(takePhotoButton, () -> {
            takePhoto();
        });

        // 返回按钮点击事件
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            onBackClicked();
        });

        // Maps the checked button to a type, then either applies that type's mask and first-time
        // preview or, when today's limit is reached, refuses the choice.
        certificateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // 判断选中的是哪个证件类型
                if (id == idCardRadio.getId()) {
                    certificateType = CERTIFICATE_TYPE_ID_CARD;
                } else if (id == bankCardRadio.getId()) {
                    certificateType = CERTIFICATE_TYPE_BANK_CARD;
                }
                // The daily limit is checked per type, so one type can be blocked while the other
                // is still allowed.
                if (ScanFeatureManager.getInstance().canScanToday(certificateType)) {
                    if (certificateType == CERTIFICATE_TYPE_ID_CARD) {
                        maskView.setMaskType(1);
                    } else if (certificateType == CERTIFICATE_TYPE_BANK_CARD) {
                        maskView.setMaskType(11);
                    }
                    // 判断是否首次选择，是则显示示意图弹窗
                    showPreviewIfFirst(certificateType);
                } else {
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_use_today_number_has_reached_its_limit));
                    // Switches to the other button; that check fires this listener again with the
                    // other type, which then runs its own limit check.
                    if (certificateType == CERTIFICATE_TYPE_BANK_CARD) {
                        idCardRadio.setChecked(true);
                    } else if (certificateType == CERTIFICATE_TYPE_ID_CARD) {
                        bankCardRadio.setChecked(true);
                    }
                }
            }
        });
    }

    private void onBackClicked() {
        finish();
    }

    private void toggleFlash() {
        // Flips between flash modes 0 and 1; any mode other than 0 is treated as on and becomes 0.
        if (cameraView.getFlashMode() == 0) {
            cameraView.setFlashMode(1);
        } else {
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();
    }

    private void updateFlashIcon() {
        int flashMode = cameraView.getFlashMode();
        if (flashMode == 1) {
            lightButton.setImageResource(AppResources.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(AppResources.drawable.pub_identify_4_light_off);
        }
    }

    private void setCameraCallback() {
        // A captured picture is processed only while the mask is visible; otherwise the bitmap is
        // dropped and no loading dialog appears.
        cameraView.setTakePictureCallBack(new CameraController.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap data, int i) {
                if (maskView.getVisibility() == View.VISIBLE) {
                    cropAndSave(data);
                }
            }
        });
    }

    /**
     * The flag defaults to true and is set to false right away, so the preview dialog appears only
     * on the first selection of each type, even if showing it is then skipped.
     */
    private void showPreviewIfFirst(int certificateType) {
        boolean isFirst = false;
        if (certificateType == CERTIFICATE_TYPE_ID_CARD) {
            isFirst = MMKV.defaultMMKV().decodeBool("isFirstShowIdCardPreview", true);
            MMKV.defaultMMKV().encode("isFirstShowIdCardPreview", false);
        } else if (certificateType == CERTIFICATE_TYPE_BANK_CARD) {
            isFirst = MMKV.defaultMMKV().decodeBool("isFirstShowBankCardPreview", true);
            MMKV.defaultMMKV().encode("isFirstShowBankCardPreview", false);
        }
        if (isFirst) {
            if (previewFragment == null) {
                previewFragment = new CertificateResultPreviewDialog();
            }
            // Skips showing when the fragment manager is destroyed or the dialog is already added,
            // which avoids a state exception and duplicate dialogs.
            if (!getSupportFragmentManager().isDestroyed() && !previewFragment.isAdded() ) {
                previewFragment.showForType(getSupportFragmentManager(), "preview", certificateType);
            }
        }
    }

    private void takePhoto() {
        cameraView.takePicture();
    }

    private void cropAndSave(Bitmap data) {
        if (data == null) {
            return;
        }
        // The mask rectangle is in mask-view pixels, so it is scaled by the ratio between bitmap
        // size and view size.
        Rect maskRect = maskView.getRect();
        int newMaskViewWidth = maskView.getWidth();
        int newMaskViewHeight = maskView.getHeight();
        if (maskRect != null) {
            // 按遮罩在视图中的比例换算出图片上的裁剪区域
            int left = (int) (data.getWidth() * (maskRect.left * 1.0f / newMaskViewWidth));
            int top = (int) (data.getHeight() * (maskRect.top * 1.0f / newMaskViewHeight));
            int right = (int) (data.getWidth() * (maskRect.right * 1.0f / newMaskViewWidth));
            int bottom = (int) (data.getHeight() * (maskRect.bottom * 1.0f / newMaskViewHeight));

            Rect cropRect = new Rect(left, top, right, bottom);
            Log.e(TAG, "cropRect--->" + cropRect);

            int width = cropRect.width();
            int height = cropRect.height();
            Log.e(TAG, "cropWidth:" + width + ",cropHeight:" + height);

            Bitmap cropBitmap = Bitmap.createBitmap(data, left, top, cropRect.width(), cropRect.height());
            // If saving fails, the method returns without a message and the loading dialog has not
            // been shown yet.
            if (!ImageUtils.save(cropBitmap, CallbackDefaults.getPicFile(this), Bitmap.CompressFormat.JPEG)) {
                return;
            }
            // The same picture file that was just written is read back and passed on for
            // compression.
            File file = CallbackDefaults.getPicFile(this);
            compressImage(file);
        }
    }

    private void checkStoragePermissionAndPick() {
        // 检查权限并选择图片
        if (PermissionUtils.isGranted(Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                : PermissionConstants.getPermissions("STORAGE"))) {
            ImagePicker.getInstance().pickImage(this);
        } else {
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        if (permissionFragment == null) {
            permissionFragment = new StoragePermissionDialog();
        }
        // The listener is replaced on every request so it always targets this activity; when
        // permission is denied nothing happens.
        permissionFragment.setListener(new PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // 权限授予后，打开相册
                    ImagePicker.getInstance().pickImage(CertificateScanActivity.this);
                }
            }
        });
        if (!getSupportFragmentManager().isDestroyed() && !permissionFragment.isAdded()) {
            permissionFragment.showWithClassName(getSupportFragmentManager());
        }
    }

    private void compressImage(File file) {
        // 显示加载中
        showLoading();
        // Compressed output goes into the app's internal files directory, which is created if it
        // is missing.
        String cachePath = getFilesDir().getAbsolutePath();
        if (!FileUtils.isFileExists(cachePath)) {
            FileUtils.createOrExistsDir(cachePath);
        }
        // 调用压缩工具类
        ImageCompressor.compress(
                CertificateScanActivity.this,
                file,
                cachePath,
                new ImageCompressor.CompressCallback() {
                    @Override
                    public void onSuccess(File compressFile) {
                        if (compressFile != null) {
                            Log.e("TAG", "compressFile--->" + compressFile.getAbsolutePath());
                            checkAuthAndProcess(compressFile);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        dismissLoading();
                        ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_compress_pic_fail));
                    }
                },
                new FileNameCallback() {
                    @Override
                    public String rename(String filePath) {
                        Log.e(getTag(), "rename--->" + filePath);
                        // Every compression output gets the same name, so each new scan overwrites
                        // the previous compressed image.
                        return "pic.jpg";
                    }
                });
    }

    private void checkAuthAndProcess(File file) {
        // 1. 检查Token是否可用/需要刷新
        if (AccessTokenManager.getInstance().needsRefresh(1)) {
            // 2. Token不可用，开始刷新
            AccessTokenManager.getInstance().requestToken(1, new SimpleCallback() {
                @Override
                public void error() {
                    dismissLoading();
                }

                @Override
                public void success() {
                    processImage(file);

                }
            });
        } else {
            // 3. Token有效，直接继续后续识别逻辑
            processImage(file);
        }
    }

    /**
     * A null file ends the flow with a toast; otherwise the type current at this moment chooses
     * the recognizer.
     */
    private void processImage(File file) {
        if (file == null) {
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_pic_not_exist));
            dismissLoading();
            return;
        }
        if (certificateType == CERTIFICATE_TYPE_ID_CARD) {
            // 身份证识别
            recognizeIdCard(file);
        } else if (certificateType == CERTIFICATE_TYPE_BANK_CARD) {
            // 银行卡识别
            recognizeBankCard(file);
        }
    }

    // 显示加载中
    private void showLoading() {
        // The single dialog instance is reused, and the isAdded check keeps a second call from
        // showing it twice.
        if (loadingFragment == null) {
            loadingFragment = new DetectLoadingDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingFragment.isAdded()) {
            loadingFragment.show(getSupportFragmentManager(), "detectLoading");
        }
    }

    // 隐藏加载中
    private void dismissLoading() {
        // Dismissal is skipped when the dialog was never created or is not attached, so extra
        // calls are harmless.
        if (loadingFragment != null && loadingFragment.isAdded()) {
            loadingFragment.dismiss();
        }
    }

    // 识别身份证
    private void recognizeIdCard(File file) {
        try {
            FrontParams frontParams = new FrontParams("front");
            // -1 means no first-scan time yet, so the timestamp is written only on the first ID
            // card recognition.
            if (MMKV.defaultMMKV().decodeLong("SCAN_ID_CARD_FIRST_TIME", -1) == -1) {
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
            }
            // The use counter is incremented before the request is sent, so failed requests are
            // counted too; decodeInt returns 0 when unset, so the first use stores 1.
            MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", (MMKV.defaultMMKV().decodeInt("SCAN_ID_CARD_USE") + 1));
            // The file bytes are Base64 encoded and then URL encoded because they are sent as a
            // form parameter, where '+', '/' and '=' would otherwise be misread.
            String encoderImage = URLEncoder.encode(Base64Util.encode(CallbackDefaults.readFileBytes(file.getAbsolutePath())), "UTF-8");
            String params = "image=" + encoderImage + "&id_card_side=front";
            String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";
            ScanFeatureManager.getInstance().requestOcr(url, params, frontParams, new ResultCallback<IdCardInfo>() {
                @Override
                public void onSuccess(IdCardInfo result) {
                    dismissLoading();
                    // A response with zero recognized words counts as no result, ends the screen
                    // and shows a toast.
                    if (result != null && result.getWordsResultNumber() > 0) {
                        // The result is passed to the result screen through ChickenApi under this
                        // key rather than in the intent.
                        ChickenApi.getInstance().put("IDENTIFY_ID_CARD_DATA", result);
                        Intent intent = new Intent(CertificateScanActivity.this, CertificateScanResultActivity.class);
                        intent.putExtra("certificateType", certificateType);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort("无识别结果");
                        finish();
                    }
                }

                @Override
                public void onFailure(IdentifyException ex) {
                    dismissLoading();
                    if (ex != null) {
                        ToastUtils.showShort("errorCode:" + ex.getError_code() + ",errorMessage:" + ex.getError_msg());
                    } else {
                        ToastUtils.showShort("识别失败");
                    }
                    finish();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dismissLoading();
            ToastUtils.showShort("识别失败");
        }
    }

    // 识别银行卡
    private void recognizeBankCard(File file) {
        try {
            OcrParams p = new OcrParams();
            // Same first-time and use-count bookkeeping as the ID card path, kept under bank card
            // keys.
            if (MMKV.defaultMMKV().decodeLong("SCAN_BANK_CARD_FIRST_TIME", -1) == -1) {
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_FIRST_TIME", System.currentTimeMillis());
            }
            MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", (MMKV.defaultMMKV().decodeInt("SCAN_BANK_CARD_USE") + 1));
            String encoderImage = URLEncoder.encode(Base64Util.encode(CallbackDefaults.readFileBytes(file.getAbsolutePath())), "UTF-8");
            // Unlike the ID card request, only the image parameter is sent.
            String params = "image=" + encoderImage;
            String url = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard";
            ScanFeatureManager.getInstance().requestOcr(url, params, p, new ResultCallback<BankCardInfo>() {
                @Override
                public void onSuccess(BankCardInfo result) {
                    dismissLoading();
                    // A null result dismisses the loading dialog but neither finishes the screen
                    // nor shows a message.
                    if (result != null) {
                        ChickenApi.getInstance().put("IDENTIFY_BANK_CARD_DATA", result);
                        Intent intent = new Intent(CertificateScanActivity.this, CertificateScanResultActivity.class);
                        intent.putExtra("certificateType", certificateType);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(IdentifyException ex) {
                    dismissLoading();
                    if (ex != null) {
                        ToastUtils.showShort("errorCode:" + ex.getError_code() + ",errorMessage:" + ex.getError_msg());
                    } else {
                        ToastUtils.showShort("识别失败");
                    }
                    finish();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            dismissLoading();
            ToastUtils.showShort("识别失败");
        }
    }

    /**
     * Static so the rename callback inside compressImage can tag its log line.
     */
    public static String getTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        // The preview restarts on every resume because onPause releases the camera.
        super.onResume();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onPause() {
        // Releasing the camera on pause frees it for other apps while this screen is in the
        // background.
        super.onPause();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }


    // 在结果回调中处理从相册选中的图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4000 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            imageUri.getPath();
            // When the URI cannot be turned into a file, the pick is ignored with no message.
            File file = UriUtils.uri2File(imageUri);
            if (file != null) {
                compressImage(file);
            }
        }
    }
}
