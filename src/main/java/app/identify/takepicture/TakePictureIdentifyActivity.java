/*
 * Runs a camera or photo-album scan that turns a picture into a coin award and shows the user's
 * coin balance alongside it. A photo from the camera view, or an image chosen in the album picker
 * and returned through onActivityResult, is compressed into compressedFile. Closing the search
 * loading dialog then starts recognition, sometimes after an ad, and refreshes the access token
 * first when needed. The recognized keyword is matched against the configured rare keywords, and
 * the match picks the award type sent to the server, whose answer opens the result dialog. The
 * isCompressing flag blocks a second compression and is cleared by dismissLoading, so every path
 * that ends the loading indicator also re-enables compression.
 */
package app.identify.takepicture;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import app.bootstrap.SdkApplication;
import app.sdk.login.core.WechatLoginManager;
import app.model.AccountInfo;
import app.model.ApiResponse;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import app.pub.identify.R;
import app.dialog.LoadingDialogActivity;
import app.api.model.bean.ocr.GeneralData;
import app.api.model.bean.ocr.GeneralResult;
import app.core.model.bean.reward.RewardResult;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.BindAlipayDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.CommonItemDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.IdentifyLoadingDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.RareBoxDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.RareItemDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.RareTipDialog;
import app.core.identify.feature.scan.dialog.thermal.GuideDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward.RedPaperAwardDialog;
import app.idcard.camera.overlay.CameraView;

import app.dialog3.AdRequest;
import ad.tracking.AdCallbacks;
import app.callback4.StreamHandle;
import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;
import app.camera2.CameraController;
import callback.PermissionCallback;
import app.key.ApiRequest;
import app.parse.SortedResultParser;
import app.history2.AccessTokenManager;
import app.history2.HistoryDbManager;
import app.history2.IdentifyConfig;
import app.history2.ScanFeatureManager;
import app.history2.ImagePicker;
import app.data.RareBean;
import app.api.RequestService;
import app.api.ServiceManager;
import app.checkin2.AppContext;
import app.checkin2.SessionManager;
import app.ads6.ApiUrlBuilder;
import app.toolkit.DisplayUtils;
import app.toolkit.CallbackDefaults;
import app.toolkit.ImageCompressor;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TakePictureIdentifyActivity extends LoadingDialogActivity {
    private static final String TAG = TakePictureIdentifyActivity.class.getSimpleName();
    private ConstraintLayout parentLayout;
    private CameraView cameraView;
    private ImageView closeImage;
    private LinearLayout scanLayout;
    private LinearLayout albumLayout;
    private GuideDialog guideDialog;
    private BindAlipayDialog bindAlipayDialog;
    private ConstraintSet constraintSet;
    private TextView contentText;
    private ObjectAnimator scaleAnimator;
    private ConstraintLayout redPacketLayout;
    private RareItemDialog rareItemDialog;
    private CommonItemDialog commonItemDialog;
    private StoragePermissionDialog albumPermissionDialog;
    private IdentifyLoadingDialog loadingDialog2;
    /**
     * Output of the last compression, which recognizeImage reads; it is set to null when a new
     * camera scan starts and when compression fails, so an older image is never sent for a new
     * scan.
     */
    private File compressedFile;
    private File photoFile;
    /**
     * Screen coordinates of the red packet layout's pivot point, handed to the result dialog; it
     * stays null until the first layout pass with a non-zero width has run.
     */
    private int[] scanLocation;
    private RedPaperAwardDialog awardDialog;
    private RareTipDialog rareScanTipDialog;
    private TextView moneyText;
    /**
     * Set when compression starts and cleared only in dismissLoading, so compression requests that
     * arrive while a loading indicator is up are dropped.
     */
    private boolean isCompressing = false;
    private RareBoxDialog rareBoxDialog;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_take_picture_identify;
    }

    /**
     * Shows the stored coin balance at once, then keeps it current from session updates; the raw
     * value is divided by 10000 and formatted to two places with FLOOR rounding, so 12345 shows as
     * 1.23.
     */
    private void init() {
        double coinBalance = SessionManager.getInstance().getCoinBalance();
        String balanceText = DisplayUtils.formatDecimal((double) coinBalance / 10000d, 2, RoundingMode.FLOOR);
        // Text longer than three characters, such as "1.23", uses size 14 instead of 21 so larger
        // balances still fit.
        moneyText.setTextSize(balanceText.length() > 3 ? 14 : 21);
        moneyText.setText(balanceText);
        // Bound to this activity's lifecycle; a null response or a response with null ext is
        // ignored, and the previous balance text stays.
        SessionManager.getInstance().observe(this, new Observer<ApiResponse<AccountInfo>>() {
            @Override
            public void onChanged(ApiResponse<AccountInfo> accountInfoApiResponse) {
                if (accountInfoApiResponse != null && accountInfoApiResponse.ext != null) {
                    String coin = DisplayUtils.formatDecimal((double) accountInfoApiResponse.ext.getCoin() / 10000d, 2, RoundingMode.FLOOR);
                    moneyText.setTextSize(coin.length() > 3 ? 14 : 21);
                    moneyText.setText(coin);
                }
            }
        });
        photoFile = CallbackDefaults.getPicFile(this);
        showRareScanTip();
        playScanAnimation();
        // The string resource is stored encoded and goes through Base64Utils before it is shown.
        contentText.setText(Base64Utils.decodeStr(getString(R.string.pub_identify_scan_a_red_envelope)));
        // The listener is never removed, so it runs on every layout pass and keeps scanLocation
        // current; passes with zero width are skipped because the view is not laid out yet.
        redPacketLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (redPacketLayout.getWidth() <= 0) {
                    return;
                }
                // Posting defers the read until the layout pass finishes, so getLocationOnScreen
                // returns final coordinates; the pivot is added to turn the top-left corner into
                // the pivot point.
                redPacketLayout.post(() -> {
                    int[] location = new int[2];
                    redPacketLayout.getLocationOnScreen(location);
                    location[0] += redPacketLayout.getPivotX();
                    location[1] += redPacketLayout.getPivotY();
                    scanLocation = location;
                });
            }
        });
    }

    /**
     * Shows the rare-scan tip only once per install, using the MMKV flag "isShowRareTip"; the flag
     * is written even when the dialog could not be shown because the fragment manager was
     * destroyed, so the tip is not tried again.
     */
    private void showRareScanTip() {
        boolean showRareScanTip = MMKV.defaultMMKV().decodeBool("isShowRareTip");
        if (!showRareScanTip) {
            if (rareScanTipDialog == null) {
                rareScanTipDialog = new RareTipDialog();
            }
            if (!rareScanTipDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "guidepgPopup").send();
                rareScanTipDialog.show(getSupportFragmentManager(), "rareScanTip");
            }
            MMKV.defaultMMKV().encode("isShowRareTip", true);
        }
    }

    /**
     * Creates the award dialog lazily and attaches the close listener only once; closing the
     * dialog shows the "gethbao_interaction" ad.
     */
    private void showAwardPopup(long coin) {
        if (awardDialog == null) {
            awardDialog = new RedPaperAwardDialog();
            awardDialog.setCloseListener(new StreamHandle() {
                @Override
                public void close() {
                    TakePictureIdentifyActivity.this.showRewardAd("gethbao_interaction");
                }
            });
        }
        if (!awardDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            QfqStatistics.create("scanGetredpaper_function").params("bindzfb_function_desc", "bindzfbPopup").send();
            // Counts showings only for the first five: a stored 4 becomes 5 and is reported, while
            // a stored 5 is neither reported nor raised; a missing key reads as 0.
            int showCount = MMKV.defaultMMKV().decodeInt("awardShowCount");
            if (showCount <= 4) {
                showCount += 1;
                QfqStatistics.create("scanGetredpaper_function")
                        .params("popupTimes_type", "\u9886\u53d6\u6210\u529f")
                        .params("popupTimes_desc", showCount)
                        .send();
                MMKV.defaultMMKV().encode("awardShowCount", showCount);
            }
            awardDialog.showWithCoin(getSupportFragmentManager(), "awardSuccess", coin);
        }
    }

    /**
     * Does nothing without an ad service or with an empty placement; the reward flag passed to
     * onReward is ignored.
     */
    private void showRewardAd(String placement) {
        if (ServiceManager.getAdService() == null || StringUtils.isEmpty(placement)) {
            return;
        }
        AdRequest request = new AdRequest(this, placement);
        ServiceManager.getAdService().showAd(request, new AdCallbacks.AdListener2() {
            @Override
            public void onReward(boolean result) {
            }
        });
    }

    /**
     * Shows the search loading dialog; its close listener decides whether recognition runs at once
     * or after an ad.
     */
    private void showSearchLoading() {
        if (loadingDialog2 == null) {
            loadingDialog2 = new IdentifyLoadingDialog();
            loadingDialog2.setListener(new StreamHandle() {
                @Override
                public void close() {
                    // Counts closes in MMKV; with scanTime 3, a stored 2 becomes 3 and 3 % 3 == 0,
                    // so the counter resets to 0 and the ad plays first, and the ad callback then
                    // runs retryRecognize. A scanTime of 0 or less never shows the ad and also
                    // prevents a modulo by zero.
                    int retryCount = MMKV.defaultMMKV().decodeInt("USE_RED_PACKET_FUNCTION_COUNT_KEY", 0);
                    retryCount += 1;
                    // 每累计 scanTime 次使用先展示广告再识别
                    if (IdentifyConfig.getInstance().getScanTime() > 0 && retryCount % IdentifyConfig.getInstance().getScanTime() == 0) {
                        MMKV.defaultMMKV().encode("USE_RED_PACKET_FUNCTION_COUNT_KEY", 0);
                        showRewardAdCommon();
                    } else {
                        MMKV.defaultMMKV().encode("USE_RED_PACKET_FUNCTION_COUNT_KEY", retryCount);
                        retryRecognize();
                    }
                }
            });
        }
        if (!loadingDialog2.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog2.show(getSupportFragmentManager(), "searchLoading");
        }
    }

    /**
     * Compresses the picture into the app's private tmpImg directory; the isCompressing guard
     * makes overlapping calls from the camera and album paths no-ops until dismissLoading runs.
     */
    private void compressImage(File cameraFile) {
        if (isCompressing) {
            return;
        }
        isCompressing = true;
        showDefaultLoading();
        String fileDir = this.getFilesDir().getAbsolutePath() + "/tmpImg";
        boolean exists = FileUtils.isFileExists(fileDir);
        // The directory is created only when it is missing, because the compressor writes into it.
        if (!exists)
            FileUtils.createOrExistsDir(fileDir);
        ImageCompressor.compress(this, cameraFile, fileDir, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File afterFile) {
                dismissLoading();
                // A null output file leaves compressedFile as it was, which is null after a camera
                // scan, so recognition later shows the "image missing" toast.
                if (afterFile != null) {
                    compressedFile = afterFile;
                    // The search dialog may already be visible from onScanClick; the isAdded check
                    // inside showSearchLoading stops it from being shown twice.
                    showSearchLoading();
                }
            }

            @Override
            public void error(Throwable error) {
                dismissLoading();
                compressedFile = null;
                ToastUtils.showShort(getResources()
                        .getString(R.string.pub_identify_compress_pic_fail));
            }
        }, null);
    }

    /**
     * Shows the default loading indicator; every branch of checkTokenThenRecognize and
     * recognizeImage, including requestAward's callbacks, later dismisses it.
     */
    private void retryRecognize() {
        showDefaultLoading();
        checkTokenThenRecognize();
    }

    /**
     * Posting waits until scanLayout has been measured, because startScaleAnimation uses its
     * measured size for the pivot.
     */
    private void playScanAnimation() {
        scanLayout.post(() -> startScaleAnimation());
    }

    /**
     * Picks the rare or common item dialog and creates each one lazily; confirming the rare dialog
     * requests an award when the user is logged in, otherwise it opens the bind dialog, whose
     * success path requests the same award.
     */
    private void showResultPopup(GeneralData maxData, boolean isRareGoods) {
        if (isRareGoods) {
            if (rareItemDialog == null) {
                rareItemDialog = new RareItemDialog();
                rareItemDialog.setListener(new RareItemDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (isLoggedIn()) {
                            requestAwardData();
                        } else {
                            showBindAlipayDialog();
                        }
                    }
                });
            }
            if (!rareItemDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                QfqStatistics.create("scanGetredpaper_function").params("openchest_function_type", Base64Utils.decodeStr(getString(R.string.pub_identify_exist_rare_item))).send();
                // Same five-showing report cap as awardShowCount, kept per dialog under its own
                // MMKV key.
                int showCount = MMKV.defaultMMKV().decodeInt("rareItemShowCount");
                if (showCount <= 4) {
                    showCount += 1;
                    QfqStatistics.create("scanGetredpaper_function")
                            .params("popupTimes_type", Base64Utils.decodeStr(getString(R.string.pub_identify_find_rate_item)))
                            .params("popupTimes_desc", showCount)
                            .send();
                    MMKV.defaultMMKV().encode("rareItemShowCount", showCount);
                }
                rareItemDialog.showItem(getSupportFragmentManager(), "rareItem", maxData);
            }
        } else {
            if (commonItemDialog == null) {
                commonItemDialog = new CommonItemDialog();
            }
            if (!commonItemDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                QfqStatistics.create("scanGetredpaper_function").params("openchest_function_type", Base64Utils.decodeStr(getString(R.string.pub_identify_not_exist_rare_item))).send();
                int showCount = MMKV.defaultMMKV().decodeInt("commonItemShowCount");
                if (showCount <= 4) {
                    showCount += 1;
                    QfqStatistics.create("scanGetredpaper_function").params("popupTimes_type", "这件物品太普遍了").params("popupTimes_desc", showCount).send();
                    MMKV.defaultMMKV().encode("commonItemShowCount", showCount);
                }
                commonItemDialog.showItem(getSupportFragmentManager(), "commonItem", maxData);
            }
        }
    }

    /**
     * Requests the award with type 1 and shows the award popup only when the response's result
     * flag is true; onFinish dismisses the loading indicator on both success and failure.
     */
    private void requestAwardData() {
        showDefaultLoading();
        // The third argument to buildUrl is the negation of test mode, while envName picks the
        // test key in test mode.
        boolean isMock = !AppContext.isTestMode();
        String envName = AppContext.isTestMode() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API";
        String baseUrl = ApiUrlBuilder.buildUrl(SdkApplication.instance, envName, isMock);
        ApiRequest request = ApiRequest.ofAsync(baseUrl, "scan/scan-hong-bao-award");
        request.addParam("type", 1).send(new RequestService.RequestCallback<RewardResult>() {

            @Override
            public Class<RewardResult> getClazz() {
                return RewardResult.class;
            }

            @Override
            public void onSuccess(RewardResult awardResult) {
                if (awardResult == null || !awardResult.isResult()) {
                    return;
                }
                showAwardPopup((long) awardResult.getCoin());
            }

            @Override
            public void onFinish(boolean success) {
                dismissLoading();
            }
        });
    }

    /**
     * Refreshes the type-2 token first when the manager says it needs it; a refresh error only
     * dismisses the loading indicator and shows no message.
     */
    private void checkTokenThenRecognize() {
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, new SimpleCallback() {
                @Override
                public void success() {
                    recognizeImage();
                }

                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            recognizeImage();
        }
    }

    /**
     * Recognizes compressedFile with scene code 13 and sorts the results through
     * SortedResultParser; a result counts as rare when its top keyword contains any configured
     * keyword as a substring, so "gold watch" against the list ["watch"] is rare and the award is
     * requested with type 3.
     */
    private void recognizeImage() {
        if (compressedFile == null) {
            ToastUtils.showShort("扫描失败，压缩图片不存在,请重新扫一扫");
            dismissLoading();
            return;
        }
        try {
            SortedResultParser resultParser = new SortedResultParser();
            ScanFeatureManager.getInstance().identifyImage(13, compressedFile.getAbsolutePath(), resultParser,
                    new ResultCallback<GeneralResult>() {
                        @Override
                        public void onSuccess(GeneralResult result) {
                            // A result with no top entry or an empty keyword ends quietly: the
                            // loading indicator is dismissed and no message is shown.
                            if (result == null || result.getMaxData() == null ||
                                    StringUtils.isEmpty(result.getMaxData().getKeyword())) {
                                dismissLoading();
                                return;
                            }
                            // Checked again because the callback can arrive after a new camera
                            // scan has set compressedFile to null.
                            if (compressedFile != null) {
                                result.setOriginFilePath(compressedFile.getAbsolutePath());
                            }
                            Log.e(TAG, "result---->" + result.getMaxData().toString());
                            GeneralData maxData = result.getMaxData();
                            boolean isRareGoods = false;
                            List<String> goodsName = IdentifyConfig.getInstance().getKeywords();
                            if (goodsName != null && !goodsName.isEmpty()) {
                                for (String goodsStr : goodsName) {
                                    if (maxData.getKeyword().contains(goodsStr)) {
                                        isRareGoods = true;
                                        break;
                                    }
                                }
                            }
                            // The loading indicator stays visible here; requestAward's callbacks
                            // dismiss it.
                            requestAward(isRareGoods, maxData);
                        }

                        @Override
                        public void onFailure(IdentifyException exception) {
                            dismissLoading();
                            if (exception != null) {
                                ToastUtils.showShort("errorCode:" + exception.getError_code() + ",errorMessage:" + exception.getError_msg());
                            } else {
                                ToastUtils.showShort("识别失败");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
            ToastUtils.showShort("识别失败");
        }
    }

    /**
     * Shows the storage permission dialog, created once; when it reports that permission was
     * granted, the album picker opens directly.
     */
    private void showAlbumPermissionTips() {
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        ImagePicker.getInstance().pickImage(TakePictureIdentifyActivity.this);
                    }
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    /**
     * Also clears isCompressing, so a new compression can start after any loading indicator
     * closes, not only one started by compressImage.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        isCompressing = false;
    }

    /**
     * Creates the guide dialog once and shows it only when it is not already added and the
     * fragment manager is alive.
     */
    private void showGuideDialog() {
        if (guideDialog == null) {
            guideDialog = new GuideDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !guideDialog.isAdded()) {
            guideDialog.showWithClassName(getSupportFragmentManager());
        }
    }

    /**
     * Pivots at the bottom centre so the scan button shrinks toward its base; scaleY goes 1 → 0.9
     * → 1 over 800 ms, and a repeat count of 1 plays it twice (1.6 s).
     */
    private void startScaleAnimation() {
        scanLayout.setPivotX(scanLayout.getMeasuredWidth() / 2.0f);
        scanLayout.setPivotY(scanLayout.getMeasuredHeight());
        if (scaleAnimator == null) {
            scaleAnimator = ObjectAnimator.ofFloat(scanLayout, "scaleY", 1, 0.9f, 1);
        }
        scaleAnimator.setDuration(800);
        scaleAnimator.setRepeatCount(1);
        // When the two plays end, a restart is posted 470 ms later, which loops the pulse until
        // releaseAnimator sets scaleAnimator to null and the null check stops the posted restart.
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                handler = handler == null ? new Handler() : handler;
                handler.postDelayed(() -> {
                    if (scaleAnimator != null) {
                        scaleAnimator.start();
                    }
                }, 470);
            }
        });
        scaleAnimator.start();
    }

    /**
     * scanLocation can still be null here if no layout pass with a non-zero width has happened.
     */
    private void showAwardResult(double gold, boolean isRareGood, GeneralData goodsData) {
        RedPacketResultDialog.show(this, gold, isRareGood, goodsData, scanLocation);
    }

    /**
     * Stores one rare or not-rare record with the current time; a database failure is only printed
     * and does not stop the popup flow.
     */
    private void saveRecord(boolean isRareGoods) {
        RareBean recordBean = new RareBean();
        recordBean.setRare(isRareGoods);
        recordBean.setDateTime(TimeUtils.getNowMills());
        try {
            HistoryDbManager.getInstance().getRareDao().insert(recordBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 4000 with RESULT_OK and a non-null intent is handled; a URI that
        // cannot be turned into a File is ignored.
        if (requestCode == 4000 && resultCode == RESULT_OK && intent != null) {
            Uri selectedImageUri = intent.getData();
            String selectedImagePath = selectedImageUri.getPath();
            File imageFile = UriUtils.uri2File(selectedImageUri);
            if (imageFile != null) {
                compressImage(imageFile);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the animator so the loop stops and the pending restart does nothing.
        releaseAnimator();
    }

    /**
     * The camera preview starts in onResume and the camera is released in onStop, so it is held
     * only while the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    /**
     * bindViews must run first because the listeners and init read the view fields it sets.
     */
    @Override
    public void initActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        bindClickListeners();
        init();
    }

    /**
     * 已废弃，不再提示
     */
    @Deprecated
    private void showDialogWhenIsNotScanResult(boolean forceRare, GeneralResult result) {
        boolean isRareGood = true;
        if (forceRare) {
            result.setCuriousIndex(randomBetween(IdentifyConfig.getInstance().getRareGoodsLimit(), 1));
        } else {
            if (HistoryDbManager.getInstance().hasEnoughRareData()) {
                double curiousIndex = randomBetween(0, IdentifyConfig.getInstance().getRareGoodsLimit());
                result.setCuriousIndex(curiousIndex);
                isRareGood = false;
            } else {
                if (HistoryDbManager.getInstance().isNotContinuousRare()) {
                    result.setCuriousIndex(randomBetween(IdentifyConfig.getInstance().getRareGoodsLimit(), 1));
                } else {
                    if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                        GeneralData data = result.getResult().get(0);
                        RareBean rareBean = new RareBean();
                        rareBean.setDateTime(TimeUtils.getNowMills());
                        BigDecimal subtract = BigDecimal.ONE.subtract(new BigDecimal(data.getScore()));
                        data.setCuriousIndex(subtract.setScale(2, RoundingMode.HALF_UP).doubleValue());
                        double rareGoodsLimit = IdentifyConfig.getInstance().getRareGoodsLimit();
                        if (subtract.compareTo(new BigDecimal(rareGoodsLimit)) <= 0) {
                            isRareGood = false;
                        }
                    } else {
                        isRareGood = false;
                    }
                }
            }
        }
        // The record is saved before the popup, so the history checks above see this scan on the
        // next call.
        saveRecord(isRareGood);
        if (isRareGood && !forceRare) {
            QfqStatistics.create("scanGetredpaper_function").params("scanUniquegoods_user", "").send();
        }
        showResultPopup(result == null ? null : result.getMaxData(), isRareGood);
    }

    /**
     * 已废弃，不再提示
     */
    @Deprecated
    private void showRareBoxDialog() {
        if (rareBoxDialog == null) {
            rareBoxDialog = new RareBoxDialog();
            rareBoxDialog.setListener(new StreamHandle() {
                @Override
                public void close() {
                    showRewardVideo();
                }
            });
        }
        if (!rareBoxDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "chestPopup").send();
            int showBoxCount = MMKV.defaultMMKV().decodeInt("boxShowCount");
            if (showBoxCount <= 4) {
                showBoxCount += 1;
                QfqStatistics.create("scanGetredpaper_function").params("chestpopupShow_type", showBoxCount).send();
                MMKV.defaultMMKV().encode("boxShowCount", showBoxCount);
            }
            rareBoxDialog.show(getSupportFragmentManager(), "rareBox");
        }
    }

    /**
     * Recognition starts whatever the video's outcome; without an ad service nothing happens.
     */
    private void showRewardVideo() {
        if (ServiceManager.getAdService() != null) {
            AdRequest request = new AdRequest(this);
            request.setPlacement("openbox_fullscreen");
            ServiceManager.getAdService().playRewardVideo(request, new AdCallbacks.AdRewardListener() {
                @Override
                public void onResponse(boolean success, String errMsg) {
                    showDefaultLoading();
                    checkTokenThenRecognize();
                }
            });
        }
    }

    /**
     * Ad type 3 shows an interstitial through showAd, while any other type shows a reward ad, full
     * screen when the type is 2; recognition follows in every case, and runs at once when no ad
     * service exists.
     */
    private void showRewardAdCommon() {
        int adType = IdentifyConfig.getInstance().getScanGetHongbaoAdType();
        AdRequest request = new AdRequest(this);
        request.setPlacement(IdentifyConfig.getInstance().getHongbaoPlacement());
        if (adType == 2) {
            request.setFullscreen(true);
        }
        if (ServiceManager.getAdService() == null) {
            retryRecognize();
            return;
        }
        if (adType == 3) {
            ServiceManager.getAdService().showAd(request, new AdCallbacks.AdListener2() {
                @Override
                public void onReward(boolean result) {
                    retryRecognize();
                }
            });
        } else {
            ServiceManager.getAdService().showRewardAd(request, new AdCallbacks.AdRewardListener() {
                @Override
                public void onResponse(boolean success, String errMsg) {
                    retryRecognize();
                }
            });
        }
    }

    /**
     * Saves the captured bitmap as JPEG to the picture file and compresses that same file; a null
     * bitmap or a failed save does nothing, which leaves the search dialog open with
     * compressedFile still null.
     */
    private void setTakePictureListener() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraController.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int cameraPosition) {
                    if (bitmap != null) {
                        if (ImageUtils.save(bitmap, CallbackDefaults.getPicFile(TakePictureIdentifyActivity.this),
                                Bitmap.CompressFormat.JPEG)) {
                            compressImage(CallbackDefaults.getPicFile(TakePictureIdentifyActivity.this));
                        }
                    }
                }
            });
        }
    }

    /**
     * The picture callback is attached here, before any click can trigger takePicture.
     */
    private void bindClickListeners() {
        setTakePictureListener();
        QfqFunctionUtil.setClickEvent(closeImage, () -> onCloseClick());
        QfqFunctionUtil.setClickEvent(albumLayout, () -> onAlbumClick());
        QfqFunctionUtil.setClickEvent(scanLayout, () -> onScanClick());
        QfqFunctionUtil.setClickEvent(redPacketLayout, () -> onRedPacketClick());
    }

    private void onRedPacketClick() {
        showGuideDialog();
    }

    private void onCloseClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "closeBtn").send();
        finish();
    }

    /**
     * Android 13 and later ask for READ_MEDIA_IMAGES, older versions ask for the storage group;
     * the picker opens only when all of them are already granted, otherwise the explanation dialog
     * is shown.
     */
    private void onAlbumClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "albumBtn").send();
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                ImagePicker.getInstance().pickImage(TakePictureIdentifyActivity.this);
            } else {
                showAlbumPermissionTips();
            }
        }
    }

    /**
     * Sets compressedFile to null before taking the picture so closing the dialog early cannot
     * recognize an older image; the search dialog is shown at once, before the picture arrives.
     */
    private void onScanClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "scanBtn").send();
        if (cameraView != null) {
            compressedFile = null;
            cameraView.takePicture();
            showSearchLoading();
        }
    }

    private void bindViews() {
        cameraView = findViewById(R.id.camera_view);
        parentLayout = findViewById(R.id.cl_parent);
        closeImage = findViewById(R.id.iv_close);
        scanLayout = findViewById(R.id.ll_scan);
        albumLayout = findViewById(R.id.ll_album);
        contentText = findViewById(R.id.tv_content);
        redPacketLayout = findViewById(R.id.cl_red_packet);
        moneyText = findViewById(R.id.tv_money);
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    /**
     * Requests the award with type 3 for rare and 2 for common; both callbacks dismiss the loading
     * indicator, and a response whose result flag is false is silently ignored.
     */
    private void requestAward(boolean isRareGood, GeneralData data) {
        String baseUrl = ApiUrlBuilder.buildUrl(SdkApplication.instance, AppContext.isTestMode() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API", !AppContext.isTestMode());
        ApiRequest request = ApiRequest.ofAsync(baseUrl, "scan/scan-hong-bao-award");
        request.addParam("type", isRareGood ? 3 : 2).send(new RequestService.RequestCallback<RewardResult>() {

            @Override
            public Class<RewardResult> getClazz() {
                return RewardResult.class;
            }

            @Override
            public void onSuccess(RewardResult awardResult) {
                dismissLoading();
                if (awardResult == null || !awardResult.isResult()) {
                    return;
                }
                Log.e(TAG, "result.Coin--->" + awardResult.getCoin());
                showAwardResult(awardResult.getCoin(), isRareGood, data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, JSONObject json) {
                dismissLoading();
                ToastUtils.showShort("errorCode:" + errorCode + ",errorMsg:" + errorMsg);
            }
        });
    }

    /**
     * Creates the bind dialog once; a successful bind refreshes the user info and requests the
     * type-1 award, and closing the dialog shows the "bindzfb_interaction" ad.
     */
    public void showBindAlipayDialog() {
        if (bindAlipayDialog == null) {
            bindAlipayDialog = new BindAlipayDialog();
            bindAlipayDialog.setCallback(new BindAlipayDialog.BindCallback() {
                @Override
                public void onSuccess() {
                    WechatLoginManager.getInstance().fetchUserInfo(TakePictureIdentifyActivity.this);
                    requestAwardData();
                }

                @Override
                public void close() {
                    showRewardAd("bindzfb_interaction");
                }
            });
        }
        if (!bindAlipayDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            QfqStatistics.create("scanGetredpaper_function").params("unbindzfb_function_desc", "unbindzfbPopup").send();
            bindAlipayDialog.show(getSupportFragmentManager(), "bindAlipay");
        }
    }

    /**
     * A missing account counts as not logged in.
     */
    private boolean isLoggedIn() {
        return SessionManager.getInstance().getAccount() != null
                ? SessionManager.getInstance().getAccount().isLogin() : false;
    }

    /**
     * Returns a uniform value in [min, max) rounded to two places; min 0.6, max 1 and nextDouble
     * 0.5 give 0.6 + 0.5 × 0.4 = 0.8.
     */
    private double randomBetween(double min, double max) {
        Random random = new Random();
        double randomValue = min + random.nextDouble() * (max - min);

        return Math.round(randomValue * 100) / 100.0;
    }

    /**
     * cancel() still fires onAnimationEnd on the listener, which posts a restart; because
     * scaleAnimator is set to null right after, that posted restart finds null and does nothing.
     */
    private void releaseAnimator() {
        if (scaleAnimator != null) {
            scaleAnimator.pause();
            scaleAnimator.cancel();
            scaleAnimator.removeAllListeners();
            scaleAnimator = null;
        }
    }

    @Override
    public int getOptionFlags() {
        return 0;
    }
}
