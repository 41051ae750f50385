/*
 * Lets the user frame part of a photo, sends it for object counting and opens CountResultActivity
 * with the result. setupActivity reads filePath, isSample and countTypeId from the intent, loads
 * the photo into cropView and passes its matrix to overlayView. A count click takes one of two
 * paths. In sample mode it waits two seconds and uploads the original file. Otherwise, after an
 * optional ad dialog, it crops the framed region, saves and compresses it, base64-encodes it into
 * a JSON body, refreshes the access token when needed and posts it to a URL chosen by countTypeId.
 * The returned location list is stored in ChickenApi under a fixed key just before the result
 * screen starts, so that screen can read it.
 */
package app.identify.count;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.api.model.bean.LocationBean2;
import app.api.model.bean.ocr.CountObjectResultBean;
import crop.frame.view.CropView;
import crop.frame.view.OverlayView;
import app.dialog.LoadingDialogActivity;
import app.identify.pub.feature.pub.dialog.CommonAdTipDialog;
import app.pub.module.AppResources;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import app.toolkit.Base64Util;
import app.toolkit.CallbackDefaults;
import app.toolkit.ImageCompressor;
import app.toolkit.RequestBuilder;
import app.toolkit.ChickenApi;

import event.MessageEvent;

import app.parse.CountObjectResultParser;

import app.api.ServiceManager;

import app.history2.AccessTokenManager;
import app.history2.CountApi;
import app.history2.VipManager;

import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

// CountCropActivity — "count crop" screen. Shows the chosen photo in CropView with the
// frame of OverlayView, then crops the framed region, saves it as a JPEG, compresses it
// via ImageCompressor, base64-encodes it and uploads it to a Baidu custom-detection
// endpoint chosen from countTypeId (rebar or legumes). The location list of the result
// is handed to CountResultActivity through ObjectStore.
//
// When isSample == true, the per-type sample key from CountApi is set to false in MMKV
// and CLOSE_COUNT_SAMPLE_VIEW is posted via EventBus before the result is opened.
public class CountCropActivity extends LoadingDialogActivity {

    /**
     * The simple class name serves as the log tag for failed count requests and is returned by
     * getTag.
     */
    private static final String TAG = CountCropActivity.class.getSimpleName();

    private CropView cropView;
    private OverlayView overlayView;
    private TextView startCountView;

    private CommonAdTipDialog dialog;
    /**
     * filePath is the photo passed in the intent. tmpImagePath is the latest cropped JPEG and is
     * replaced with a new timestamped path on every crop.
     */
    private String filePath, tmpImagePath;
    /**
     * Both values are read once from the intent and then carried into the upload call and the
     * result intent.
     */
    private boolean isSample;
    private int countTypeId;
    private LinearLayout lastStepLayout;

    public static String getTag() {
        return TAG;
    }

    @Override
    public int getNavBarColor() {
        return Color.WHITE;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_crop;
    }

    private void initViews() {
        cropView = findViewById(AppResources.id.crop_view);
        overlayView = findViewById(AppResources.id.overlay_view);
        lastStepLayout = findViewById(AppResources.id.ll_last_step);
        startCountView = findViewById(AppResources.id.tv_start_count);
    }

    @Override
    public void setupActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so dark status-bar icons and
        // drawing under the status bar are applied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (getIntent() != null) {
            filePath = getIntent().getStringExtra("filePath");
            isSample = getIntent().getBooleanExtra("isSample", false);
            // The default of -1 matches no case in uploadForCount, so a missing extra leads to no
            // request being sent.
            countTypeId = getIntent().getIntExtra("countTypeId", -1);
        }
        // The check keeps this activity registered only once even if setup runs again. onDestroy
        // undoes the registration.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        initViews();
        bindClickEvents();
        // init must run after initViews because it uses cropView and overlayView.
        init();
    }

    private void init() {
        if (!StringUtils.isEmpty(filePath)) {
            cropView.setFilePath(filePath);
            // Posting the sync delays it until cropView has handled the new file in its message
            // queue, so the overlay receives the matrix that is current at that point.
            cropView.post(this::syncCropMatrix);
        }
    }

    private void syncCropMatrix() {
        Matrix matrix = cropView.getMatrix();
        // The overlay is only updated when both the view and a matrix are present.
        if (overlayView != null && matrix != null) {
            overlayView.setData(matrix);
        }
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(startCountView, this::onCountClick);
        QfqFunctionUtil.setClickEvent(lastStepLayout, this::closeActivity);

    }

    private void onCountClick() {
        // The statistics event is sent on every click, before the sample or normal path is chosen.
        QfqStatistics.create("scanCount_function").params("scanCount_function_desc", "countBtn").send();
        if (isSample) {
            showDefaultLoading();
            // The handler is created lazily on the click, which runs on the main thread, so the
            // delayed upload also runs there.
            if (handler == null) {
                handler = new Handler();
            }
            // Sample mode skips cropping and compression and only shows loading for 2000 ms before
            // uploading.
            handler.postDelayed(this::retryUpload, 2000L);
        } else {
            // Non-VIP users see the ad tip dialog whenever the use counter is a multiple of three.
            if (ServiceManager.getSdkInfoService().isEnabled() && !VipManager.getInstance().checkVipValid()) {
                // The counter defaults to 0 when absent, so it passes the check. A stored 6 gives
                // 6 % 3 == 0, so it is reset to 0 and the dialog is shown. A stored 4 goes
                // straight to cropping.
                int count = MMKV.defaultMMKV().decodeInt("count_number_of_use", 0);
                if (count % 3 == 0) {
                    MMKV.defaultMMKV().encode("count_number_of_use", 0);
                    showCountDialog();
                    return;
                }
            }

            cropAndSaveImage();
        }
    }

    private void retryUpload() {
        dismissLoading();
        if (!StringUtils.isEmpty(filePath)) {
            // The body is null and the original photo path is used, so in sample mode the result
            // screen receives the uncropped file.
            uploadForCount(null, filePath, countTypeId, isSample);
        }
    }

    private void closeActivity() {
        finish();
    }

    private void showCountDialog() {
        if (dialog == null) {
            dialog = new CommonAdTipDialog();
        }
        // The listener is replaced on each show so the reused dialog instance always continues
        // into this activity's crop. Cancelling does only the default handling, so nothing is
        // cropped or uploaded.
        dialog.setListener(new CommonAdTipDialog.Callback2() {
            @Override
            public void onSuccess(int type) {
                cropAndSaveImage();
            }

            @Override
            public void onCancel(int type) {
                CommonAdTipDialog.Callback2.super.onCancel(type);
            }
        });
        // This avoids showing the dialog after the fragment manager is destroyed, or adding it
        // twice.
        if (!getSupportFragmentManager().isDestroyed() && !dialog.isAdded()) {
            dialog.showForType(getSupportFragmentManager(), 12);
        }
    }

    private void startSubActivityForResult() {
        Intent intent = new Intent(this, CountAdTipActivity.class);
        startActivityForResult(intent, 0x2bc);
    }

    // Crop-then-compress:
    //   1) Capture the user's frame rectangle from OverlayView.
    //   2) cropView.crop(frame) returns the region as a bitmap.
    //   3) Save it to files/countTmpImg/<ts>.jpg via ImageUtils.save.
    //   4) compressImage() runs ImageCompressor before the file is
    //      base64-encoded and sent to the API.
    private void cropAndSaveImage() {
        showDefaultLoading();
        // The overlay's frame rectangle decides which region of the photo is cut out.
        Rect frame = overlayView.getFrameRect();
        Bitmap bitmap = cropView.crop(frame);

        // Millisecond timestamps give each crop its own file name in the countTmpImg folder under
        // internal storage.
        tmpImagePath = getFilesDir().getAbsolutePath() + "/countTmpImg/" + System.currentTimeMillis() + ".jpg";
        ImageUtils.save(bitmap, tmpImagePath, Bitmap.CompressFormat.JPEG);
        compressImage(new File(tmpImagePath));
    }

    private void compressImage(File originalFile) {
        String cacheFilePath = getFilesDir().getAbsolutePath() + "/countTmpImg";
        // The compressor writes its output into this same folder, so the folder is created first
        // if it does not exist.
        if (!FileUtils.isFileExists(cacheFilePath)) {
            FileUtils.createOrExistsDir(cacheFilePath);
        }

        ImageCompressor.compress(this, originalFile, cacheFilePath, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File compressFile) {
                // Only a non-null compressed file goes on to encoding and upload.
                if (compressFile != null) {
                    encodeAndUpload(compressFile.getAbsolutePath());
                }
            }

            @Override
            public void error(Throwable throwable) {
                ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_compress_pic_fail));
                dismissLoading();
            }
        }, null);

    }

    private void encodeAndUpload(String compressFilePath) {
        Map<String, String> params = new HashMap<>();
        // If reading or encoding the file throws, loading ends with the compression-failure toast
        // and nothing is sent.
        try {
            // The compressed file's bytes are base64-encoded and become the single "image" entry
            // of the request map.
            params.put("image", Base64Util.encode(CallbackDefaults.readFileBytes(compressFilePath)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_compress_pic_fail));
            dismissLoading();
            return;
        }
        // The body is a JSON object with only the "image" key.
        String bodyJson = RequestBuilder.toJson(params);

        // Token type 3 is checked before every normal upload. A refresh delays the request until
        // the token callback succeeds, and a token error only ends loading.
        if (AccessTokenManager.getInstance().needsRefresh(3)) {
            AccessTokenManager.getInstance().requestToken(3, new SimpleCallback() {
                @Override
                public void success() {
                    // These static accessors return this activity's own isSample and countTypeId
                    // fields, so the values match the direct call in the else branch.
                    uploadForCount(bodyJson, compressFilePath, getCountTypeId(CountCropActivity.this), isSampleMode(CountCropActivity.this));
                }

                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            uploadForCount(bodyJson, compressFilePath, countTypeId, isSample);
        }
    }

    // Baidu custom-detection endpoint, selected based on countTypeId.
    private void uploadForCount(String body, String compressFilePath, int countTypeId, boolean isSample) {
        // 1201 and 1202 select the rebar endpoint, and 1203 and 1204 select the legumes endpoint.
        // Any other id leaves url null, so no request is made and only the loading ends.
        String url = null;
        switch (countTypeId) {
            case 1201:
            case 1202:
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
                break;
            case 1203:
            case 1204:
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
                break;
        }

        if (!StringUtils.isEmpty(url)) {
            // CountObjectResultParser turns the response into a CountObjectResultBean. The type id
            // and sample flag are also passed on to CountApi.
            CountApi.getInstance().requestCount(url, body, new CountObjectResultParser(), countTypeId, isSample, new ResultCallback<CountObjectResultBean>() {
                @Override
                public void onSuccess(CountObjectResultBean bean) {
                    dismissLoading();
                    // A null bean ends loading without opening the result screen.
                    if (bean != null) {
                        onCountResult(compressFilePath, bean.getLocationList(), false);
                    }
                }

                @Override
                public void onFailure(IdentifyException e) {
                    if (e != null) {
                        Log.e(getTag(), "errorCode:" + e.getError_code() + ",errorMsg:" + e.getError_msg());
                    }
                    dismissLoading();
                    // isError is !isSample, so a failed sample request opens the result with a
                    // null list and isError false, while a failed normal request sets isError
                    // true.
                    onCountResult(compressFilePath, null, !isSample);
                }
            });
        } else {
            dismissLoading();
        }
    }

    private void onCountResult(String compressFilePath, List<LocationBean2> bodyBeanList, boolean isError) {
        // This runs before openResultActivity, so the sample key is already false and the close
        // event already posted when the result screen starts.
        if (isSample) {
            String key = CountApi.getInstance().getSampleName(countTypeId);
            if (!StringUtils.isEmpty(key)) {
                MMKV.defaultMMKV().encode(key, false);
            }
            EventBusManager.getInstance().post(new MessageEvent("CLOSE_COUNT_SAMPLE_VIEW", null));
        }

        openResultActivity(compressFilePath, bodyBeanList, isError);
    }

    private void openResultActivity(String compressFilePath, List<LocationBean2> bodyBeanList, boolean isError) {
        // The list, which is null on failure, is stored before startActivity so that it is in
        // place before the result screen is started.
        ChickenApi.getInstance().put("COUNT_OBJECT_RESULT_LOCATION_LIST", bodyBeanList);
        Intent intent = new Intent(this, CountResultActivity.class);
        // This is the compressed file path, or the original photo path in sample mode.
        intent.putExtra("originalFilePath", compressFilePath);
        intent.putExtra("countTypeId", countTypeId);
        intent.putExtra("isError", isError);
        intent.putExtra("isSample", isSample);
        startActivity(intent);
    }

    /**
     * The token callback in encodeAndUpload uses this to read the sample flag.
     */
    public static boolean isSampleMode(CountCropActivity activity) {
        return activity.isSample;
    }

    public static int getCountTypeId(CountCropActivity activity) {
        return activity.countTypeId;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar is hidden right after the base activity is created.
        BarUtils.setNavBarVisibility(this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the guarded registration in setupActivity so that the destroyed activity no
        // longer receives events.
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    /**
     * Delivery on the main thread lets finish be called directly when another screen posts
     * FINISH_COUNT_CROP_ACTIVITY.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && !StringUtils.isEmpty(event.action)) {
            if (event.action.equals("FINISH_COUNT_CROP_ACTIVITY")) {
                finish();
            }
        }
    }

}
