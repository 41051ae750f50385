/*
 * Runs a camera screen that collects up to ten images for text recognition, by taking photos or
 * importing from an album, and then opens the edit screen. Images are held as PicBean entries in
 * the list returned by the ItemRegistry singleton, which is cleared when a normal session starts;
 * each photo is saved as a JPEG in a cache folder. In replace mode, started for a result, one
 * photo or album pick overwrites the entry at the given position, result code 9011 is set and the
 * screen closes. Album results arrive in onActivityResult and are merged into the list on an IO
 * thread. The completion button's label and visibility are then refreshed in onSuccess.
 */
package app.scanner.core.ui.identify.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.activity.BaseActivity;
import app.scanner.core.AppResources;
import app.idcard.camera.overlay.CameraView;
import app.identify.core.ui.ocr.edit.OcrPicEditActivity;
import app.album.select.AlbumSelectActivity;
import app.api.model.bean.media.FileCheckBean;
import app.api.model.bean.media.PicBean;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;

import callback.PermissionCallback;

import app.camera2.CameraController;

import data.registry.ItemRegistry;

import app.key.ToastMessages;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * OCR 图片拍摄Activity
 * 支持拍照和相册导入
 */
public class OcrTakePictureActivity extends BaseActivity {
    private static final String TAG = OcrTakePictureActivity.class.getSimpleName();

    /**
     * Cap on images per session. Shooting is refused once the list reaches it, and the album
     * picker is offered only the remaining room.
     */
    private final int maxImageCount = 10;

    /**
     * Set only outside replace mode, from ItemRegistry in init, so it stays null when isReplace is
     * true.
     */
    private List<PicBean> imageItems;
    private StoragePermissionDialog dialogFragment;
    /**
     * Reused buffer of album-sourced paths that is refilled before each picker launch, so the
     * picker can show which album images are already chosen.
     */
    private List<String> selectedAlbumPaths;
    /**
     * Read from the launch intent. A negative or out-of-range position makes both replace branches
     * skip the update.
     */
    private boolean isReplace = false;
    private int replacePosition = -1;
    private boolean isFromDailyTool = false;

    private TextView tvComplete;
    private ConstraintLayout clBottom;
    private CameraView cameraView;
    private ImageView ivBack;
    private LinearLayout llFlash;
    private ImageView ivFlash;
    private TextView tvFlashStatus;

    private ImageView ivAlbum;

    private ImageView takePhotoButton;
    /**
     * Cloned from clBottom once the views are found. Later setVisibility plus applyTo calls change
     * the completion button while keeping the cloned constraints.
     */
    private ConstraintSet constraintSet;

    // ==================== 启动入口（static 方法） ====================

    /**
     * 启动拍照页面
     */
    public static void startOcrCapture(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OcrTakePictureActivity.class);
        context.startActivity(intent);
    }

    /**
     * 以替换模式启动，结果通过 onActivityResult 返回
     *
     * @param activity 调用 Activity
     * @param position 要替换的位置
     */
    public static void startForReplace(Activity activity, int position) {
        if (activity == null) {
            return;
        }
        // The extras and request code 9010 are what initialize and the caller's onActivityResult
        // rely on; the caller should expect result code 9011 when an entry was replaced.
        Intent intent = new Intent(activity, OcrTakePictureActivity.class);
        intent.putExtra("isReplace", true);
        intent.putExtra("replacePosition", position);
        activity.startActivityForResult(intent, 9010);
    }

    /**
     * 从 DailyTool 入口启动
     */
    public static void startFromDailyTool(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OcrTakePictureActivity.class);
        intent.putExtra("isFromDailyTool", true);
        context.startActivity(intent);
    }

    /**
     * 从应用小组件启动
     */
    public static void startFromAppWidget(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OcrTakePictureActivity.class);
        intent.putExtra("fromAppWidget", true);
        context.startActivity(intent);
    }

    // ==================== 生命周期 ====================

    @Override
    public void initialize(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Extras are read before initViews and init because init branches on isReplace.
        if (getIntent() != null) {
            isReplace = getIntent().getBooleanExtra("isReplace", false);
            replacePosition = getIntent().getIntExtra("replacePosition", -1);
            isFromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
            // A widget launch only sends a statistics event; after that the screen behaves the
            // same as a normal launch.
            boolean fromAppWidget = getIntent().getBooleanExtra("fromAppWidget", false);
            if (fromAppWidget) {
                QfqStatistics.create("touchWidgets_function")
                        .params("touchWidgets_function_type", getResources().getString(AppResources.string.pub_identify_word))
                        .send();
            }
        }
        // The order matters: bindClickEvents uses cameraView, and init uses constraintSet and
        // tvComplete, which are all set by initViews.
        initViews();
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_ocr_take_pic;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(AppResources.color.pub_identify_ff000000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview is restarted on every resume because onStop releases the camera. This keeps
        // the two calls paired across backgrounding.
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

    // ==================== 初始化 ====================

    private void initViews() {
        ivBack = findViewById(AppResources.id.iv_back);
        llFlash = findViewById(AppResources.id.ll_flash);
        ivFlash = findViewById(AppResources.id.iv_flash);
        tvFlashStatus = findViewById(AppResources.id.tv_flash_status);
        cameraView = findViewById(AppResources.id.camera_view);
        ivAlbum = findViewById(AppResources.id.iv_album);
        takePhotoButton = findViewById(AppResources.id.take_photo_button);
        tvComplete = findViewById(AppResources.id.tv_complete);
        clBottom = findViewById(AppResources.id.cl_bottom);
        // ConstraintSet.clone copies the current constraints of clBottom, so it must run after the
        // layout is inflated.
        constraintSet = new ConstraintSet();
        constraintSet.clone(clBottom);

    }

    private void init() {
        // The completion button starts hidden and is only shown once at least one image exists.
        constraintSet.setVisibility(tvComplete.getId(), View.INVISIBLE);
        constraintSet.applyTo(clBottom);

        // Replace mode must keep the existing cache files and registry items, because the entries
        // being edited point at them.
        if (isReplace) {
            return;
        }

        // Each normal session begins with an empty OCR cache folder and an empty registry, so
        // leftover photos are not carried over.
        String absPath = getCacheDir() + "/temp/OCR";
        if (FileUtils.isFileExists(absPath)) {
            FileUtils.deleteAllInDir(absPath);
        }
        ItemRegistry.getInstance().clear();
        imageItems = ItemRegistry.getInstance().getItems();
    }

    private void bindClickEvents() {
        setupTakePictureCallback();
        QfqFunctionUtil.setClickEvent(ivBack, () -> { onBackClick(); });
        QfqFunctionUtil.setClickEvent(llFlash, () -> { onFlashClick(); });
        QfqFunctionUtil.setClickEvent(ivAlbum, () -> { onAlbumClick(); });
        QfqFunctionUtil.setClickEvent(takePhotoButton, () -> { onTakePhotoClick(); });
        QfqFunctionUtil.setClickEvent(tvComplete, () -> { onCompleteClick(); });
    }

    // ==================== 交互处理 ====================

    private void onBackClick() {
        finish();
    }

    private void onFlashClick() {
        toggleFlash();
    }

    private void onAlbumClick() {
        checkStoragePermission();
    }

    private void onTakePhotoClick() {
        // The limit only applies when adding. A replacement does not change the count, so it is
        // allowed even with ten images.
        if (!isReplace) {
            if (imageItems.size() >= maxImageCount) {
                ToastMessages.showToast(getResources().getString(AppResources.string.pub_identify_upload_pic_max_tip));
                return;
            }
        }
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    private void onCompleteClick() {
        // Nothing happens with no images. The button is also invisible in that state.
        if (imageItems.isEmpty()) {
            return;
        }
        OcrPicEditActivity.launchFromTool(this, isFromDailyTool);
        finish();
    }

    // ==================== 相机回调设置 ====================

    private void setupTakePictureCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraController.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int displayOrientation) {
                    // Saving runs before any list change. If the JPEG write fails, the list and UI
                    // are left untouched and no success toast appears.
                    if (bitmap != null) {
                        File newImageFile = newImageFile();
                        if (!ImageUtils.save(bitmap, newImageFile, Bitmap.CompressFormat.JPEG)) {
                            return;
                        }
                        ToastMessages.showToast(getResources().getString(AppResources.string.pub_identify_take_success));

                        // Here the photo overwrites an existing entry in place. The cached bitmap
                        // and crop rectangle are reset so the next screen reloads the new file.
                        if (isReplace) {
                            List<PicBean> itemList = ItemRegistry.getInstance().getItems();
                            if (itemList != null) {
                                if (replacePosition >= 0 && replacePosition < itemList.size()) {
                                    PicBean picBean = itemList.get(replacePosition);
                                    picBean.setBitmap(null);
                                    picBean.setFilePath(newImageFile.getAbsolutePath());
                                    picBean.setAlbum(false);
                                    picBean.resetRectF();
                                    // The screen closes only when the position was valid.
                                    // Otherwise it stays open with the photo saved but not used.
                                    setResult(9011);
                                    finish();
                                }
                            }
                        } else {
                            // Camera photos are flagged as not from the album, so album re-syncs
                            // in handleSelectedPhotos never remove them.
                            imageItems.add(new PicBean(newImageFile.getAbsolutePath(), false));
                            tvComplete.setText(String.format(getResources().getString(AppResources.string.pub_identify_complete_count), imageItems.size()));
                            // For example, after the third photo the button shows the
                            // complete-count text formatted with 3 and becomes visible.
                            constraintSet.setVisibility(tvComplete.getId(), View.VISIBLE);
                            constraintSet.applyTo(clBottom);
                        }
                    }
                }
            });
        }
    }

    // ==================== 闪光灯 ====================

    private void toggleFlash() {
        if (cameraView != null) {
            // Mode 0 switches to 1, and any other value switches to 0.
            int flashMode = cameraView.getFlashMode();
            if (flashMode == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            // The mode is read back after setting it, so the icon and text reflect what the camera
            // view reports rather than the requested value.
            flashMode = cameraView.getFlashMode();
            if (flashMode == 1) {
                ivFlash.setImageResource(AppResources.drawable.pub_identify_4_flash_on_icon_2);
                tvFlashStatus.setText(getResources().getString(AppResources.string.pub_identify_open));
            } else {
                ivFlash.setImageResource(AppResources.drawable.pub_identify_4_flash_off_icon_2);
                tvFlashStatus.setText(getResources().getString(AppResources.string.pub_identify_close));
            }
        }
    }

    // ==================== 权限检查 ====================

    private void checkStoragePermission() {
        // From API 33 (TIRAMISU) image access needs READ_MEDIA_IMAGES. Older versions use the
        // storage permission group from PermissionConstants.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{"android.permission.READ_MEDIA_IMAGES"}
                : PermissionConstants.getPermissions(PermissionConstants.STORAGE);

        if (PermissionUtils.isGranted(permissions)) {
            openPictureSelector();
        } else {
            requestStoragePermission();
        }
    }

    private void requestStoragePermission() {
        // One dialog instance is kept, and its listener is replaced on each request, so the
        // callback always acts on the current request.
        if (dialogFragment == null) {
            dialogFragment = new StoragePermissionDialog();
        }
        dialogFragment.setListener(new PermissionCallback() {
            @Override
            public void onResult(boolean isGranted) {
                if (isGranted) {
                    openPictureSelector();
                }
            }
        });
        // The dialog is not shown if the fragment manager is destroyed or the dialog is already
        // added. This prevents a crash or a second copy from repeated taps.
        if (!getSupportFragmentManager().isDestroyed()
                && !dialogFragment.isAdded()) {
            dialogFragment.showWithClassName(getSupportFragmentManager());
        }
    }

    private void openPictureSelector() {
        if (isReplace) {
            // In replace mode the picker is limited to one image and gets no preselection.
            AlbumSelectActivity.launch(this, 1, true, null);
        } else {
            if (selectedAlbumPaths == null) {
                selectedAlbumPaths = new ArrayList<>();
            }
            // Only album-sourced paths are collected, so camera photos never appear as preselected
            // in the picker.
            selectedAlbumPaths.clear();
            for (PicBean picBean : imageItems) {
                if (picBean.isAlbum()) {
                    selectedAlbumPaths.add(picBean.getFilePath());
                }
            }
            // The limit is the remaining room: with 3 images already present, the picker is
            // launched with 7.
            AlbumSelectActivity.launch(this, maxImageCount - imageItems.size(), false, selectedAlbumPaths);
        }
    }

    // ==================== 图片文件管理 ====================

    private File newImageFile() {
        String absolutePath = getCacheDir().getAbsolutePath() + "/temp/OCR";
        FileUtils.createOrExistsDir(absolutePath);
        // The file is named by the current time in milliseconds, for example 1700000000000.jpg,
        // inside the OCR cache folder, which is created if absent.
        return new File(absolutePath + "/", System.currentTimeMillis() + ".jpg");
    }

    // ==================== 相册选择结果处理 ====================

    /**
     * 将相册选择结果同步到图片列表：加入新选的图片，移除已取消选择的相册图片；
     * 选择为空时移除全部相册图片
     */
    private void handleSelectedPhotos(List<FileCheckBean> selectedMediaList) {
        // Two passes run here. The first adds newly picked paths. The second drops album entries
        // no longer picked. With items [camera A, album X, album Y] and selection [Y, Z], Z is
        // appended and X is removed, giving [A, Y, Z].
        if (selectedMediaList != null && selectedMediaList.size() > 0) {
            List<PicBean> unselectedList = new ArrayList<>();
            for (FileCheckBean mediaBean : selectedMediaList) {
                String path = mediaBean.getPath();
                boolean isExist = false;
                // Only album entries are compared. A picked path equal to a camera photo's path
                // would still be added as a new album entry.
                for (PicBean picBean : imageItems) {
                    if (!picBean.isAlbum()) {
                        continue;
                    }
                    String filePath = picBean.getFilePath();
                    if (StringUtils.isEmpty(path) || StringUtils.isEmpty(filePath)) {
                        continue;
                    }
                    if (path.equals(filePath)) {
                        isExist = true;
                        break;
                    }
                }
                // Empty paths from the picker are ignored.
                if (!isExist && !StringUtils.isEmpty(path)) {
                    unselectedList.add(new PicBean(path, true));
                }
            }
            // New entries are appended after the scan rather than inside it, so the list is not
            // changed while it is being iterated.
            imageItems.addAll(unselectedList);

            // The Iterator's remove is used because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<PicBean> iterator = imageItems.iterator();
            while (iterator.hasNext()) {
                PicBean picBean = iterator.next();
                if (!picBean.isAlbum()) {
                    continue;
                }
                String filePath = picBean.getFilePath();
                boolean isExit = false;
                for (FileCheckBean mediaBean : selectedMediaList) {
                    String path = mediaBean.getPath();
                    if (StringUtils.isEmpty(filePath) || StringUtils.isEmpty(path)) {
                        continue;
                    }
                    // The loop keeps scanning after a match. This has no effect on the result,
                    // since the flag only goes from false to true.
                    if (filePath.equals(path)) {
                        isExit = true;
                    }
                }
                if (!isExit) {
                    iterator.remove();
                }
            }
        } else {
            // A null or empty selection means every album image was deselected, so all album
            // entries go and camera photos stay.
            Iterator<PicBean> iterator = imageItems.iterator();
            while (iterator.hasNext()) {
                PicBean picBean = iterator.next();
                if (picBean.isAlbum()) {
                    iterator.remove();
                }
            }
        }
    }

    // ==================== 回调处理 ====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9000 && resultCode == 9001 && data != null) {
            // The cast is unchecked; the extra is expected to hold a serializable list of
            // FileCheckBean.
            List<FileCheckBean> albumData = (List<FileCheckBean>) data.getSerializableExtra("selectAlbumData");
            // Merging runs on an IO thread, and UI updates wait for onSuccess, which ThreadUtils
            // delivers on the main thread.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    if (isReplace) {
                        List<PicBean> itemList = ItemRegistry.getInstance().getItems();
                        // Only the first picked item is used here, matching the one-image limit of
                        // the replace picker launch.
                        if (albumData != null && albumData.size() > 0 && itemList != null) {
                            if (replacePosition >= 0 && replacePosition < itemList.size()) {
                                PicBean picBean = itemList.get(replacePosition);
                                picBean.setBitmap(null);
                                picBean.setAlbum(true);
                                picBean.resetRectF();
                                // The file path is set last, after the cached bitmap and crop area
                                // are cleared and the entry is flagged as album-sourced.
                                picBean.setFilePath(albumData.get(0).getPath());
                            }
                        }
                    } else {
                        handleSelectedPhotos(albumData);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    // In replace mode the screen closes with 9011 even if the position was invalid
                    // and nothing changed.
                    if (isReplace) {
                        setResult(9011);
                        finish();
                    } else {
                        // After deselecting every image the button is hidden again and its label
                        // goes back to the plain complete text without a count.
                        if (imageItems.isEmpty()) {
                            constraintSet.setVisibility(tvComplete.getId(), View.INVISIBLE);
                            tvComplete.setText(getResources().getString(AppResources.string.pub_identify_complete));
                        } else {
                            constraintSet.setVisibility(tvComplete.getId(), View.VISIBLE);
                            tvComplete.setText(String.format(getResources().getString(AppResources.string.pub_identify_complete_count), imageItems.size()));
                        }
                        constraintSet.applyTo(clBottom);
                    }
                }
            });
        }
    }
}
