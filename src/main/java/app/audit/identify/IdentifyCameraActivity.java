/*
 * Screen where the user takes a photo or picks one from the album, compresses it into an
 * app-private cache folder, and sends it for identification of the chosen type (4 or 5). A shutter
 * tap or an album result feeds compressImage, then checkQuotaAndIdentify, then uploadImage, which
 * stores the result under "AUDIT_IDENTIFY_IMG_DATA" and opens the result screen. identifyType,
 * mImageFile and mCacheDir are shared along that path, and the loading dialog spans it from the
 * start of compression to each success or failure branch. The camera runs only between onResume
 * and onStop, and an "IDENTIFY_AUDIT_TO_INDEX" event closes the page.
 */
package app.audit.identify;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import app.activity.BaseActivity;
import app.api.model.bean.ocr.BaseResult;
import app.idcard.camera.overlay.CameraView;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.audit.IdentifyLoadingDialog;
import app.main.module.AppResources;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;
import app.callback4.TimeUtil;

import app.camera2.CameraController;

import bus.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import app.history2.AccessTokenManager;
import app.history2.HistoryDbManager;
import app.history2.ScanFeatureManager;
import app.history2.ImagePicker;

import event.MessageEvent;

import app.compress.FileNameCallback;

import app.parse.DetailedResultParser;

import callback.PermissionCallback;

import app.toolkit.ImageCompressor;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyCameraActivity extends BaseActivity {
    private static final String TAG = IdentifyCameraActivity.class.getSimpleName();
    /**
     * Stays -1 until read from the intent. Any value other than 4 or 5 closes the page at
     * creation. Radio changes overwrite it later, and it is passed to the quota check and to the
     * identify request.
     */
    private int identifyType = -1;
    private ImageView closeView;
    private ImageView tipView;
    private CameraView cameraView;
    private RadioGroup typeGroup;
    private ImageView takePicView;
    private ImageView albumView;
    // 识别的图片的文件
    private File mImageFile;
    // 压缩缓存路径
    private String mCacheDir;
    /**
     * Holds the one pending hide of the tip image, so a new tip can cancel it. The timer is
     * created lazily, reused, and cancelled in onDestroy.
     */
    private TimerTask mHideTipTask;
    private Timer mTimer;
    private IdentifyLoadingDialog loadingDialog;
    private StoragePermissionDialog storagePermissionDialog;

    /**
     * A null context is ignored. The type travels in the "IDENTIFY_TYPE" extra and is read back in
     * onActivityCreate.
     */
    public static void start(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, IdentifyCameraActivity.class);
        intent.putExtra("IDENTIFY_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void onActivityCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The check keeps the activity from being registered twice; onDestroy unregisters it.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        // 4: plant, 5: animal
        if (identifyType != 5 && identifyType != 4) {
            // A missing extra leaves -1, so the page closes before any view or cache folder is set
            // up.
            finish();
            return;
        }
        // Both the raw camera shot and the compressed output are written under this internal
        // folder.
        mCacheDir = getFilesDir().getAbsolutePath() + "/audit/identify";
        if (!FileUtils.isFileExists(mCacheDir)) {
            FileUtils.createOrExistsDir(mCacheDir);
        }
        // Views must be found before listeners attach to them. init runs last so that its radio
        // check fires the listener and shows the first tip.
        initViews();
        initListeners();
        init();
    }

    private void init() {
        // RadioGroup.check notifies the listener set in initListeners when the id differs from the
        // current one, which sets identifyType and starts the two-second tip.
        switch (identifyType) {
            case 5:
                typeGroup.check(AppResources.id.rb_animal);
                break;
            case 4:
                typeGroup.check(AppResources.id.rb_plant);
                break;
        }
    }

    private void initViews() {
        closeView = findViewById(AppResources.id.iv_close);
        tipView = findViewById(AppResources.id.iv_tip);
        cameraView = findViewById(AppResources.id.camera_view);
        typeGroup = findViewById(AppResources.id.rg_group);
        takePicView = findViewById(AppResources.id.iv_take_pic);
        albumView = findViewById(AppResources.id.iv_album);
        // takePicture later delivers the captured bitmap to mPictureCallback.
        cameraView.setTakePictureCallBack(mPictureCallback);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(closeView, () -> closePage());
        QfqFunctionUtil.setClickEvent(albumView, () -> onAlbumClick());
        QfqFunctionUtil.setClickEvent(takePicView, () -> onTakePictureClick());
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the animal and plant ids change identifyType; any other id keeps the
                // previous type. The tip is then shown again by type.
                if (checkedId == AppResources.id.rb_animal) {
                    identifyType = 5;
                    tipView.setImageResource(AppResources.drawable.pub_identify_4_animal_tip_icon_2);
                } else if (checkedId == AppResources.id.rb_plant) {
                    identifyType = 4;
                }
                showTipThenHide();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_audit_camera;
    }

    @Override
    public int getBarColor() {
        return Color.BLACK;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data Uri of a successful result for code 4000 is turned into a file path, and that
        // image goes through the same compression as a camera shot.
        if (requestCode == 4000 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String path = getPathFromUri(uri);
            compressImage(path);
        }
    }

    /**
     * Queries the content resolver for the Uri. If the query throws or returns no cursor, it falls
     * back to the Uri's own path. Otherwise it reads the _data column of the first row, and an
     * exception there leaves the result null. The cursor is always closed in finally.
     */
    private String getPathFromUri(Uri uri) {
        String filePath = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA); //_data
                filePath = cursor.getString(idx);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return filePath;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer drops a pending tip hide so it cannot run after the page is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null || StringUtils.isEmpty(event.action)) {
            return;
        }
        if (event.action.equals("IDENTIFY_AUDIT_TO_INDEX")) {
            finish();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // The preview restarts on each resume and the camera is released on each stop, so the
            // camera is held only while the page is visible.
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

    private void closePage() {
        finish();
    }

    private void onAlbumClick() {
        // The limit is checked before asking for storage permission, just as it is before the
        // shutter.
        if (isDailyLimitReached()) {
            return;
        }
        requestStoragePermission();
    }

    private void onTakePictureClick() {
        if (isDailyLimitReached()) {
            return;
        }
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    /**
     * Saves each shot as the fixed pic.jpeg in the cache folder, overwriting the previous one,
     * then compresses it. If saving fails, nothing further happens and no loading dialog appears.
     */
    private CameraController.PictureCallback mPictureCallback = new CameraController.PictureCallback() {
        @Override
        public void onPictureTaken(Bitmap bitmap, int orientation) {
            FileUtils.createOrExistsDir(mCacheDir);
            File imageFile = new File(mCacheDir + "/" + "pic.jpeg");
            if (ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.JPEG)) {
                compressImage(imageFile.getAbsolutePath());
            }
        }
    };

    // 图片需要先压缩以后再进行识别
    private void compressImage(String imgPath) {
        // A missing source returns before the loading dialog is shown, so there is nothing to
        // dismiss.
        if (!FileUtils.isFileExists(imgPath)) {
            return;
        }
        File file = FileUtils.getFileByPath(imgPath);
        // Every later branch (compress error, token error, identify success or failure) dismisses
        // this dialog.
        showLoadingDialog();

        ImageCompressor.compress(this, file, mCacheDir, new ImageCompressor.CompressCallback() {
            @Override
            public void error(Throwable e) {
                ToastUtils.showShort("压缩失败");
                dismissLoadingDialog();
                Log.e(TAG, "--->" + e.getMessage());
            }

            @Override
            public void onSuccess(File imgFile) {
                mImageFile = imgFile;
                // When the compressor hands back the input file itself, a copy under the same name
                // in the cache folder is used if the copy succeeds. Otherwise mImageFile keeps the
                // path the compressor returned.
                if (imgFile.getAbsolutePath().equals(file.getAbsolutePath())) {
                    File newFile = new File(mCacheDir + "/" + file.getName());
                    if (FileUtils.copy(file, newFile)) {
                        mImageFile = newFile;
                    }
                }
                checkQuotaAndIdentify();
            }

        }, new FileNameCallback() {
            @Override
            public String rename(String fileName) {
                if (FileUtils.isFileExists(file)) {
                    if (file.getAbsolutePath().equals(mCacheDir + "/" + "pic.jpeg")) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");//设置日期格式
                        String now = TimeUtils.getNowString(df);
                        return "pic_" + now + ".jpeg";
                    } else {
                        return file.getName();
                    }
                }
                return TimeUtils.getNowMills() + ".jpeg";
            }
        });
    }

    private void checkQuotaAndIdentify() {
        // If the token of kind 2 needs refreshing, the upload waits for requestToken to succeed.
        // On failure the error is reported, a toast is shown and the loading dialog is closed.
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, new SimpleCallback() {
                @Override
                public void success() {
                    uploadImage();
                }

                @Override
                public void error() {
                    TimeUtil.report(this);
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_request_fail));
                    dismissLoadingDialog();
                }
            });
        } else {
            uploadImage();
        }
    }

    /**
     * T is set only by the callback. The parsed result is put into ChickenApi under a fixed key,
     * then the result screen opens with the image path and type, and the dialog is dismissed after
     * launch.
     */
    private <T extends BaseResult> void uploadImage() {
        if (mImageFile == null) {
            return;
        }
        DetailedResultParser parser = new DetailedResultParser();
        ScanFeatureManager.getInstance().identifyImage(identifyType, mImageFile.getAbsolutePath(), parser, new ResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                ChickenApi.getInstance().put("AUDIT_IDENTIFY_IMG_DATA", result);
                IdentifyResultActivity2.start(IdentifyCameraActivity.this, mImageFile.getAbsolutePath(), identifyType);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(IdentifyException e) {
                // A failure with an exception shows its error code and message. A null exception
                // falls back to the generic request-failure text.
                if (e != null) {
                    ToastUtils.showShort("errorCode:" + e.getError_code() + "," + "errorMessage:" + e.getError_msg());
                } else {
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_request_fail));
                }
                dismissLoadingDialog();
            }
        });
    }

    private boolean isDailyLimitReached() {
        // A true answer from hasEnoughIdentify for the current type is treated as the daily limit
        // being used up: a centred toast is shown and both entry points stop.
        boolean hasIdentifyTimes = HistoryDbManager.getInstance().hasEnoughIdentify(identifyType);
        if (hasIdentifyTimes) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("今日次数已使用完毕，明日再来吧~");
            return true;
        }
        return false;
    }


    private void requestStoragePermission() {
        String[] permissions;
        // API 33 and later asks only for READ_MEDIA_IMAGES; older versions use the storage group.
        // If the permissions are already granted the picker opens at once; otherwise the dialog
        // asks first.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                ImagePicker.getInstance().pickImage(this);
                return;
            }
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        if (storagePermissionDialog == null) {
            storagePermissionDialog = new StoragePermissionDialog();
        }
        // The dialog instance is reused but its listener is replaced on each call. Only a true
        // result opens the picker.
        storagePermissionDialog.setListener(new PermissionCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                }
            }
        });
        // Showing is skipped once the fragment manager is destroyed or while the dialog is already
        // added, since adding an added fragment again throws.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (!storagePermissionDialog.isAdded()) {
            storagePermissionDialog.showWithClassName(getSupportFragmentManager());
        }
    }

    private void showTipThenHide() {
        // Cancelling the old task means rapid type switches restart the two-second window instead
        // of hiding the new tip early.
        if (mHideTipTask != null) {
            mHideTipTask.cancel();
        }
        switch (identifyType) {
            case 5:
                tipView.setImageResource(AppResources.drawable.pub_identify_4_animal_tip_icon_2);
                break;
            case 4:
                tipView.setImageResource(AppResources.drawable.pub_identify_4_plant_tip_icon_2);
                break;
            default:
                break;
        }
        tipView.setVisibility(View.VISIBLE);
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mHideTipTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's own background thread, so the visibility change
                // is posted to the UI thread.
                ThreadUtils.runOnUiThread(() -> hideTip());
            }

            private void hideTip() {
                tipView.setVisibility(View.INVISIBLE);
            }
        };
        mTimer.schedule(mHideTipTask, 2000);
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new IdentifyLoadingDialog();
        }
        // The same guards as the permission dialog: no show after the fragment manager is
        // destroyed, and no second add.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (!loadingDialog.isAdded()) {
            loadingDialog.showWithClassName(getSupportFragmentManager());
        }
    }

    private void dismissLoadingDialog() {
        // Dismissing only when added lets failure branches call this even if the dialog was never
        // shown.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }
}
