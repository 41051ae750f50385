/*
 * Runs a camera-or-album capture screen that crops one image, saves it, compresses it and sends it
 * off for recognition, then opens a result page with the best match. A photo from the camera
 * callback or an image from the album is loaded into the crop view, which switches the screen from
 * camera state to crop state. Confirming runs one chained path: crop, then save to imageFile on an
 * IO thread, then compress, then refresh the token if needed, then insert a history record, then
 * the recognition request, then the result page. A loading dialog is shown when the save starts,
 * and each failure branch or the final answer dismisses it.
 */
package app.scanner.core.ui.core.audit.identify;

import android.content.Intent;
import app.identify.IdentifyResultActivity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.Collections;

import app.api.model.bean.CommonResultBean;
import app.api.model.bean.ocr.GeneralData;
import app.api.model.bean.ocr.GeneralResult;
import app.idcard.camera.overlay.CameraView;
import app.camera2.CameraController;
import crop.frame.view.CropView;
import crop.frame.view.OverlayView;
import app.dialog.LoadingDialogActivity;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.scanner.core.R;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;

import app.toolkit.ImageCompressor;

import app.parse.SortedResultParser;
import app.api.model.bean.ocr.VegetableResult;
import app.toolkit.ChickenApi;

import app.history2.HistoryDbManager;
import app.history2.AccessTokenManager;
import app.history2.ImagePicker;
import app.history2.ScanFeatureManager;

import app.compress.FileNameCallback;

import app.data.IdentifyRecord;

import app.callback4.ObjectCallback;
import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;
import app.callback4.TimeUtil;

import app.toolkit.CallbackDefaults;

import callback.PermissionCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyCameraActivity extends LoadingDialogActivity {

    private ConstraintLayout takePictureContainer,cropContainer;//拍照页面整体容器
    private ImageView lightButton, takePhotoButton,backView,displayImageView;
    private CameraView cameraView;
    private CropView cropView;
    private OverlayView overlayView;
    private TextView confirmText;
    private ConstraintSet constraintSet;

    /**
     * Target file for the cropped JPEG, set once in init from CallbackDefaults.getPicFile;
     * saveCroppedImage overwrites it on every confirm, and recognition reads its absolute path.
     */
    private File imageFile;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_audit_scan_camera;
    }

    @Override
    public void initialize(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The view lookups must run first, because setupListeners and init dereference the fields
        // that initViews fills.
        initViews();
        setupListeners();
        init();
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getTitleBarStyle() {
        return 0;
    }
    private void initViews() {
        takePictureContainer = findViewById(R.id.take_picture_container);
        cropContainer = findViewById(R.id.crop_container);
        lightButton = findViewById(R.id.light_button);
        cameraView = findViewById(R.id.camera_view);
        displayImageView = findViewById(R.id.display_image_view);
        cropView = findViewById(R.id.crop_view);
        overlayView=findViewById(R.id.overlay_view);
        takePhotoButton = findViewById(R.id.take_photo_button);
        backView = findViewById(R.id.iv_back);
        // The confirm text is looked up inside the crop container, so it stays null if that layout
        // lacks tv_confirm, which is why init checks it.
        confirmText=cropContainer.findViewById(R.id.tv_confirm);

        // 初始化ConstraintSet
        constraintSet = new ConstraintSet();
        constraintSet.clone(takePictureContainer);
    }
    private void init(){
        if(confirmText!=null)
            confirmText.setText(getResources().getString(R.string.pub_identify_start_identify));
        imageFile= CallbackDefaults.getPicFile(this);
    }
    private void setupListeners() {
        // 拍照回调监听
        setupCameraCallback();

        // 闪光灯按钮：切换闪光模式，并更新UI显示
        lightButton.setOnClickListener(flashClickListener);

        // 相册按钮：选择图片
        findViewById(R.id.album_button).setOnClickListener(albumClickListener);

        // 拍照按钮：触发拍照
        takePhotoButton.setOnClickListener(takePhotoClickListener);
        if (cropContainer != null) {
            // The language-type row in the shared crop toolbar is hidden on this screen.
            cropContainer.findViewById(R.id.ll_language_type).setVisibility(View.GONE);
            cropContainer.findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);
            cropContainer.findViewById(R.id.ll_cancel).setOnClickListener(cancelClickListener);
            cropContainer.findViewById(R.id.ll_rotate).setOnClickListener(rotateClickListener);
        }
        // 返回按钮：退出页面
        QfqFunctionUtil.setClickEvent(backView,()->exitPage());
    }

    /**
     * 退出识别
     */
    private void exitPage(){
        finish();
    }
    private Handler handler=new Handler();
    /**
     * 确保登录,然后发起识别
     */
    private void ensureLoginThenRecognize() {
        // 检查是否需要刷新 token
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, new SimpleCallback() {
                @Override
                public void success() {
                    //登录成功后触发自动识别
                    recognizeImage();
                }

                @Override
                public void error() {
                    TimeUtil.report(this);
                    dismissLoading();
                    ToastUtils.showShort("识别失败");
                }
            });
        } else {
            recognizeImage();
        }
    }
    /**
     * 重置拍摄/裁剪状态
     */
    private void resetCapture(){
        // After a confirm the flash is forced to mode 0 and its icon synced before the save and
        // recognition chain starts.
        cameraView.setFlashMode(0);
        updateFlashIcon();
        saveCroppedImage();
    }
    private boolean captureLocked=false;
    /**
     * 相册权限弹窗
     */
    private StoragePermissionDialog permissionDialog;

    /**
     * The dialog is built once and reused, and its listener opens the picker only when permission
     * is granted; showing is skipped if it is already added or the fragment manager is destroyed,
     * so repeated taps don't stack dialogs.
     */
    private void showAlbumPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
            permissionDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                    }
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.show(getSupportFragmentManager(), "albumPermission");
        }
    }
    private View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] permissions;
            // Android 13 and later ask for READ_MEDIA_IMAGES alone, while older versions use the
            // storage group; a null or empty array makes the tap do nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES};
            }else{
                permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
            }
            if (permissions != null && permissions.length > 0) {
                if (PermissionUtils.isGranted(permissions)) {
                    ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                } else {
                    // 申请读取媒体权限
                    requestAlbumPermission(IdentifyCameraActivity.this);
                }
            }
        }
    };
    private View.OnClickListener flashClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles between two modes: 0 becomes 1, and any other value becomes 0.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            updateFlashIcon(); // 更新闪光灯图标状态
        }
    };

    private void updateFlashIcon() {
        int flashMode = cameraView.getFlashMode();
        // Mode 1 shows the lit icon and every other mode the unlit one, so this must be called
        // after each setFlashMode to keep the button in step.
        if (flashMode == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }
    private View.OnClickListener takePhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cameraView != null) {
                cameraView.takePicture();
            }
        }
    };


    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing the crop source with a null path drops the current image before returning
            // to the camera.
            cropView.setFilePath(null);
            showCameraState();
        }
    };
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay's frame rectangle selects the crop area; the cropped bitmap must be
            // placed in displayImageView before resetCapture, because saveCroppedImage reads the
            // bitmap back from that view's drawable.
            Rect cropRect = overlayView.getFrameRect();
            Bitmap croppedBitmap = cropView.crop(cropRect);
            displayImageView.setImageBitmap(croppedBitmap);
            resetCapture();
        }
    };

    private View.OnClickListener rotateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cropView != null) {
                // Each tap turns the crop image a further 90 degrees, so four taps bring it back
                // to the start.
                cropView.rotate(90);
            }
        }
    };
    /**
     * Static entry point that only forwards to the instance's permission dialog.
     */
    public static void requestAlbumPermission(IdentifyCameraActivity identifyCameraActivity) {
        identifyCameraActivity.showAlbumPermissionDialog();
    }
    private void saveCroppedImage() {
        // This loading dialog stays up through compression, token refresh and recognition; every
        // branch that ends the chain dismisses it.
        showDefaultLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Runs on an IO thread; the drawable is cast to BitmapDrawable and written as JPEG
                // over imageFile, and ImageUtils.save reports success as a Boolean.
                Bitmap bitmap = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();
                return ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A null or false result counts as a failed save and stops the chain with a toast.
                if (result != null && result) {
                    compressImage();
                } else {
                    dismissLoading();
                    ToastUtils.showShort("识别失败");
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
                ToastUtils.showShort("识别失败");
            }
        });
    }

    private void compressImage(){
        // Output goes to the app's files directory, and the rename callback always returns
        // pic.jpg, so each run reuses the same output name.
        ImageCompressor.compress(this, imageFile, getFilesDir().getAbsolutePath(), new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    String str = "压缩后的图片路径:"+file.getAbsolutePath();
                    ensureLoginThenRecognize();
                }
            }

            @Override
            public void error(Throwable e) {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                dismissLoading();
            }
        }, new FileNameCallback() {
            @Override
            public String rename(String s) {
                return "pic.jpg";
            }
        });
    }
    private void recognizeImage() {
        // The history record is inserted first, and the recognition request starts only in its
        // callback.
        saveRecordAsync(new ObjectCallback() {
            @Override
            public void result(Object data) {
                  // 发启识别请求
                  ScanFeatureManager.getInstance().identifyImage(13,imageFile.getAbsolutePath(),new SortedResultParser(), new ResultCallback<GeneralResult>() {
                      @Override
                      public void onSuccess(GeneralResult dataResult) {
                          dismissLoading();
                          // Only the entry from getMaxData is used; a null result or a missing
                          // best entry shows a no-result toast and leaves the user on this screen.
                          if (dataResult != null && dataResult.getMaxData()!=null) {
                             String msg= "dataResult--->"+dataResult.toString();
                              GeneralData result = dataResult.getMaxData();
                              // The source image path is attached to the match before it is handed
                              // to the result page.
                              result.setOriginFilePath(imageFile.getAbsolutePath());
                              // 跳转结果页
                              openResult(result);
                          } else {
                              ToastUtils.showShort("未识别到任何结果");
                          }
                      }

                      @Override
                      public void onFailure(IdentifyException e) {
                          dismissLoading();
                          if(e!=null) {
                              // The service error code and message are both logged and shown to
                              // the user, and a null exception falls back to a generic failure
                              // toast.
                              Log.e("TAG","errorCode:" + e.getError_code() + ",errorMsg:" + e.getError_msg());
                              ToastUtils.showShort("errorCode:" + e.getError_code() + ",errorMsg:" + e.getError_msg());
                          }else{
                              ToastUtils.showShort("识别失败");
                          }
                      }
                  });
            }
        });
    }
    private void openResult(GeneralData result) {
        // The result page reads its type from the intent and the best match from ChickenApi, as a
        // VegetableResult whose first entry it names.
        CommonResultBean bean = new CommonResultBean();
        // The best match's keyword and score are copied into a CommonResultBean; baike details are
        // copied field by field only when the match carries them.
        bean.setName(result.getKeyword());
        bean.setScore(result.getScore());
        if (result.getBaike_info() != null) {
            CommonResultBean.BaikeInfoBean baike = new CommonResultBean.BaikeInfoBean();
            baike.setBaike_url(result.getBaike_info().getBaike_url());
            baike.setImage_url(result.getBaike_info().getImage_url());
            baike.setDescription(result.getBaike_info().getDescription());
            bean.setBaike_info(baike);
        }
        VegetableResult data = new VegetableResult();
        data.setResult(Collections.singletonList(bean));
        ChickenApi.getInstance().put("IDENTIFY_IMG_DATA", data);
        Intent intent=new Intent(this, IdentifyResultActivity.class);
        intent.putExtra("IDENTIFY_TYPE", 13);
        startActivity(intent);
        // Finishing after starting the result page takes this capture screen off the back stack,
        // so going back skips it.
        finish();
    }

    private void setupCameraCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraController.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int orientation) {
                    // A null bitmap is ignored and the camera state stays as it is; otherwise the
                    // preview container is hidden and the photo goes into the crop view.
                    if (bitmap != null) {
                        takePictureContainer.setVisibility(View.INVISIBLE);
                        cropView.setBitmap(bitmap);
                        showCropState();
                    }
                }
            });
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 4000 and RESULT_OK, the returned Uri is resolved to a file path and
        // loaded for cropping; any other result code is ignored.
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                String path = getRealPathFromUri(selectedImage);
                cropView.setFilePath(path);
                showCropState();
            }
        } else if (requestCode == 3000) {
            // With request code 3000, the permission is checked again for the running Android
            // version, and the picker opens only if it is now granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 重新检查权限：Android 13+ 媒体权限
                if (PermissionUtils.isGranted(android.Manifest.permission.READ_MEDIA_IMAGES)) {
                    ImagePicker.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.STORAGE))) {
                    ImagePicker.getInstance().pickImage(this);
                }
            }
        }
    }
    /**
     * If the content query throws or returns null, the Uri's own path is used; otherwise the DATA
     * column of the first row is read, an exception there leaves the result null, and the cursor
     * is closed in every case.
     */
    private String getRealPathFromUri(Uri uri) {
        String res = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            res = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return res;
    }

    /**
     * Camera state: the preview and back button are visible and the crop toolbar is hidden.
     */
    private void showCameraState(){
        updateFlashIcon();
        backView.setVisibility(View.VISIBLE);
        takePictureContainer.setVisibility(View.VISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);
    }
    private void showCropState(){
        // Entering crop state turns the flash off, hides the back button and the camera container,
        // and shows the crop container.
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backView.setVisibility(View.INVISIBLE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.VISIBLE);
        // The overlay is sized from its own measured width and height and redrawn, so its frame
        // matches the space it now fills.
        overlayView.setSize(overlayView.getMeasuredWidth(),overlayView.getMeasuredHeight());
        overlayView.invalidate();

    }
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            // The preview restarts on each resume, which pairs with the camera release in onStop.
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            // The camera is released whenever the activity stops, so it is not held while another
            // screen covers this one.
            cameraView.releaseCamera();
        }
    }

    private void saveRecordAsync(final ObjectCallback callback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // 1. 创建识别记录
                IdentifyRecord record = new IdentifyRecord();
                // Each recognition attempt adds one record with type 2, stamped with the current
                // time in milliseconds.
                record.setType(2);
                record.setRecordTime(TimeUtils.getNowMills());
                // 2. 保存到数据库
                HistoryDbManager.getInstance().getIdentifyRecordDao().insert(record);
                // Returns null, so onSuccess always receives null; callers only get the callback
                // signal.
                return null;
            }

            @Override
            public void onSuccess(Boolean success) {
                if (callback != null) {
                    // The callback is invoked with null here and also in onFail, so a failed
                    // database insert still lets recognition go ahead.
                    callback.result(null);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (callback != null) {
                    callback.result(null);
                }
            }
        });
    }
}
