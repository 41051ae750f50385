/*
 * Runs a capture-and-recognize screen: a live camera preview, a horizontal type selector, a crop
 * layer and a chain that uploads the cropped image for recognition. An image arrives from the
 * camera callback or from the album result, is drawn into the crop view with the overlay matrix
 * synced, and on confirm is cropped into displayImageView. From there startIdentifyFlow may show
 * an ad tip dialog first; then the image is saved as JPEG on an IO thread, compressed, a token
 * refreshed if needed, and the request sent with a parser chosen by type. A non-empty result is
 * stored in ChickenApi, the result activity is started and this one finishes. identifyType,
 * selectedIndex and parentConstraintSet are state shared by the selector, the tip and the crop
 * layout.
 */
package app.identify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.identify.main.R;
import app.dialog.LoadingDialogActivity;
import app.api.model.bean.TypeItemBean;
import app.api.model.bean.ocr.BaseResult;
import app.api.model.bean.ocr.CarResult;
import app.api.model.bean.ocr.VegetableResult;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import app.identify.core.ui.widget.layout.CenterLayoutManager;
import app.home.adapter.IdentifyImgTypeAdapter;
import app.identify.pub.feature.pub.dialog.CommonAdTipDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.idcard.camera.overlay.CameraView;
import crop.frame.view.CropView;
import crop.frame.view.OverlayView;

import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;
import app.camera2.CameraController;
import app.compress.FileNameCallback;
import callback.PermissionCallback;
import app.history2.AccessTokenManager;
import app.history2.ScanFeatureManager;
import app.history2.ImagePicker;
import app.history2.VipManager;
import app.parse.DetailedResultParser;
import app.parse.ImageResultParser;
import app.parse.ResponseParser;
import app.checkin2.AppContext;
import app.toolkit.CallbackDefaults;
import app.toolkit.ImageCompressor;
import app.toolkit.ChickenApi;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Extends LoadingDialogActivity, whose showDefaultLoading and dismissLoading bracket the save,
 * compress, token and recognition chain; onCreated, getLayoutId, isFullScreen and
 * getStatusBarColor are its hooks.
 */
public class IdentifyActivity extends LoadingDialogActivity {


    private CameraView cameraView;

    private ImageView backButton;
    private ImageView flashButton;
    private ImageView albumButton;
    private ImageView takePicButton;

    private RecyclerView typeRecyclerView;

    private ConstraintLayout tipLayout;
    private ImageView typeTipIcon;
    private TextView typeTipText;

    private StoragePermissionDialog permissionDialog;
    private CommonAdTipDialog tipDialog;


    /**
     * Currently selected recognition type id, with -1 meaning none; onCreated closes the screen if
     * parsing the intent leaves it at -1. It drives the statistics title, the parser choice and
     * the result key.
     */
    private int identifyType = -1;
    private List<TypeItemBean> typeItems;
    /**
     * Parallel with typeNameResIds and typeIdValues: index i of each describes one type, so all
     * three must keep the same length and order (four entries each), because initTypeList reads
     * them by the same index.
     */
    private int[] typeIconResIds = {
            R.drawable.pub_identify_4_animal_icon,
            R.drawable.pub_identify_4_fruit_icon,
            R.drawable.pub_identify_4_plant_icon,
            R.drawable.pub_identify_4_car_icon


    };

    private int[] typeNameResIds = {
            R.string.pub_identify_animal,
            R.string.pub_identify_fruit,
            R.string.pub_identify_plant,
            R.string.pub_identify_car
    };

    /**
     * Type ids allowed for this launch, taken from the typeIds extra; only types listed here
     * appear in the selector.
     */
    private int[] typeIds;

    /**
     * Ids paired by index with the icons and names above: 5 animal, 3 fruit, 4 plant, 6 car. This
     * order is the display order of the selector, whatever the order of typeIds.
     */
    private int[] typeIdValues = {
            5,
            3,
            4,
            6
    };


    private CenterLayoutManager typeLayoutManager;
    private IdentifyImgTypeAdapter typeAdapter;
    /**
     * Adapter position of the highlighted type, or -1 when none; selectCurrentType and
     * onTypeSelected keep it in step with the selected flag on typeItems.
     */
    private int selectedIndex = -1;
    /**
     * Created lazily by showTypeTip and cancelled in onDestroy; tipHideTask holds the pending hide
     * so a newer tip can cancel it.
     */
    private Timer timer;
    private TimerTask tipHideTask;
    /**
     * Snapshot of rootLayout's constraints taken in bindViews; crop container and tip visibility
     * are both changed on this one set and reapplied, so each applyTo keeps the other's latest
     * state.
     */
    private ConstraintSet parentConstraintSet;


    private ConstraintLayout rootLayout;

    private ConstraintLayout cropContainer;
    private CropView cropView;
    private OverlayView overlayView;
    private LinearLayout cancelLayout;
    private LinearLayout rotateLayout;
    private TextView confirmText;
    private LinearLayout languageLayout;
    private ImageView displayImageView;

    /**
     * Target of the JPEG written by saveCroppedImage and the input handed to compressImage.
     */
    private File imageFile;
    private boolean fromShortcut;
    private static final String TAG = IdentifyActivity.class.getSimpleName();
    private ConstraintLayout bottomLayout;
    private ConstraintSet bottomSet;

    /**
     * 返回
     */
    private void handleBack() {
        // Logs the back click only when a title exists for the current type, then closes the
        // screen. The same title-guarded statistics pattern is used for retake, complete,
        // photograph and showResult.
        String eventName = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(eventName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", eventName)
                    .params("use_function_desc", "clickback")
                    .send();
        }
        finish();
    }

    /**
     * 显示裁剪布局
     */
    private void showCropLayout() {

        // 拍摄后停止相机预览
        if (cameraView != null) {
            // Flash is forced to mode 0 before the preview stops, so the icon update below shows
            // the off state while cropping.
            cameraView.setFlashMode(0);
            cameraView.stopPreview();
        }

        //更新闪光灯图标
        updateFlashIcon();

        // 显示裁剪布局
        parentConstraintSet.setVisibility(cropContainer.getId(), View.VISIBLE);
        parentConstraintSet.applyTo(rootLayout);

        overlayView.setSize(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());

        overlayView.invalidate();
    }

    /**
     * 同步蒙层矩阵
     */
    private void syncOverlayMatrix() {
        // Copies the crop view's matrix into the overlay so the frame drawn over the image follows
        // the image transform; callers post this after setBitmap so it runs once the new bitmap
        // has been applied.
        Matrix matrix = cropView.getMatrix();
        if (overlayView != null && matrix != null) {
            overlayView.setData(matrix);
        }
    }

    /**
     * 重新拍照
     */
    private void retakePicture() {
        String eventName = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(eventName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", eventName)
                    .params("use_function_desc", "chongPai")
                    .send();
        }
        // Clears the crop bitmap before going back to the live preview so a stale capture is not
        // shown on the next crop.
        cropView.setBitmap(null);
        resetToCamera();
    }



    /**
     * 保存裁剪后的图片
     */
    private void saveCroppedImage() {

        // The loading dialog opened here stays up through compression, token refresh and
        // recognition; the failure branches of those steps dismiss it.
        showDefaultLoading();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // 保存图片到文件，等待压缩
                ImageView imageView = displayImageView;
                // Reads back the bitmap that confirmCrop placed in displayImageView; that view is
                // the hand-off between cropping and saving, so confirmCrop must run first.
                Bitmap originBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                return ImageUtils.save(originBitmap, imageFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A null or false result from ImageUtils.save stops the chain with a toast; only a
                // successful write continues to compression.
                if (result != null && result) {
                    compressImage();
                } else {
                    ToastUtils.showShort("识别失败");
                    dismissLoading();
                }
            }
        });
    }

    /**
     * 显示提示弹窗
     */
    private void showAdTipDialog() {

        // The dialog is created once and reused; its listener is set again on each call, and
        // confirming it continues into saveCroppedImage.
        if (tipDialog == null) {
            tipDialog = new CommonAdTipDialog();
        }
        tipDialog.setListener(new CommonAdTipDialog.Callback2() {
            @Override
            public void onSuccess(int identifyId) {
                saveCroppedImage();
            }
        });
        // Showing a fragment that is already added, or on a destroyed manager, would throw, so
        // both are checked.
        if (!getSupportFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
            tipDialog.showForType(getSupportFragmentManager(), identifyType);
        }
    }

    /**
     * 识别图片
     */
    private <T extends BaseResult> void requestIdentify() {

        // Car recognition (type 6) uses ImageResultParser and expects a CarResult; every other
        // type uses DetailedResultParser and expects a VegetableResult.
        ResponseParser responseParser = identifyType == 6 ? new ImageResultParser() :
                new DetailedResultParser();

        ScanFeatureManager.getInstance().identifyImage(identifyType, CallbackDefaults.getPicFile(IdentifyActivity.this).getAbsolutePath(),
                responseParser, new ResultCallback<T>() {

                    @Override
                    public void onSuccess(T result) {
                        // The result screen opens only when the result has the expected class and
                        // a non-empty list; a result of any other class leaves this false and
                        // shows no toast.
                        boolean needShowResult = false;
                        if (identifyType == 6) {
                            if (result instanceof CarResult) {
                                CarResult carResult = (CarResult) result;
                                if (carResult.getResult() != null && carResult.getResult().size() > 0) {
                                    ChickenApi.getInstance().put("IDENTIFY_CAR_DATA", carResult);
                                    needShowResult = true;
                                } else {
                                    needShowResult = false;
                                    ToastUtils.showShort("未识别到任何车型");
                                }

                            }
                        } else {
                            if (result instanceof VegetableResult) {
                                VegetableResult vegResult = (VegetableResult) result;
                                if (vegResult.getResult() != null && vegResult.getResult().size() > 0) {
                                    ChickenApi.getInstance().put("IDENTIFY_IMG_DATA", result);
                                    needShowResult = true;
                                } else {
                                    needShowResult = false;
                                    // Message noun by type: 4 gives plant, 5 animal, and any other
                                    // non-car type fruit and vegetable.
                                    ToastUtils.showShort("未识别到任何" + (identifyType == 4 ? "植物" : (identifyType == 5 ?
                                            "动物" : "果蔬")));
                                }
                            }
                        }
                        // 页面复位
                        resetToCamera();
                        // resetToCamera has already run in every success case, so the preview is
                        // back even when no result screen opens; on success this activity finishes
                        // after starting the result screen.
                        if (needShowResult) {
                            trackShowResult();
                            // 跳转到结果页面
                            Intent intent = new Intent(IdentifyActivity.this, IdentifyResultActivity.class);
                            intent.putExtra("IDENTIFY_TYPE", identifyType);
                            startActivity(intent);
                            finish();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(IdentifyException error) {
                        // Shows the server's code and message when an exception is given, else a
                        // generic request-failure string.
                        if (error != null) {
                            ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                        }
                        dismissLoading();
                    }
                });

    }

    /**
     * 统计显示结果
     */
    private void trackShowResult() {
        String eventName = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(eventName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", eventName)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }

    /**
     * Runs after confirmCrop. For a logged-in user without valid VIP, the stored use count decides
     * whether the ad tip dialog comes first; everyone else goes straight to saving.
     */
    private void startIdentifyFlow() {

        if (cameraView != null) {
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();

        if (AppContext.getSdkInfoService().isLogin() && !VipManager.getInstance().checkVipValid()) { // 非会员用户
            // The count defaults to 0, so a missing key shows the dialog. Example: a stored 6
            // gives 6 % 3 == 0, the count is reset to 0 and the dialog shows, with saving deferred
            // to its onSuccess; a stored 4 gives 1 and saving starts directly.
            if (MMKV.defaultMMKV().decodeInt("pic_identify_number_of_use",0) % 3  == 0) {
                MMKV.defaultMMKV().encode("pic_identify_number_of_use",0);
                showAdTipDialog();
                return;
            }
        }

        saveCroppedImage();

    }

    /**
     * 重置到相机预览状态
     */
    private void resetToCamera() {
        // Inverse of showCropLayout: restarts the preview, refreshes the flash icon and hides the
        // crop container through the shared constraint set.
        if (cameraView != null) {
            cameraView.startPreview();
        }
        //更新闪光灯图标
        updateFlashIcon();

        // 隐藏裁剪布局
        parentConstraintSet.setVisibility(cropContainer.getId(), View.INVISIBLE);
        parentConstraintSet.applyTo(rootLayout);

    }

    private void confirmCrop() {

        String eventName = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(eventName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", eventName)
                    .params("use_function_desc", "complete")
                    .send();
        }

        // Crops to the overlay's frame rectangle and stores the result in displayImageView, where
        // saveCroppedImage picks it up.
        Rect cropRect = overlayView.getFrameRect();

        Bitmap bitmap = cropView.crop(cropRect);

        displayImageView.setImageBitmap(bitmap);


        startIdentifyFlow();
    }

    private void rotateCrop() {
        // Each tap turns the crop image a further 90 degrees.
        cropView.rotate(90);
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        trackPhotograph();
        // The photograph event is sent even if the camera view is missing; the captured bitmap
        // arrives later in the callback set by setupCameraCallback.
        if (cameraView == null) return;

        cameraView.takePicture();
    }

    private void trackPhotograph() {
        String eventName = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(eventName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", eventName)
                    .params("use_function_desc", "photograph")
                    .send();
        }
    }

    /**
     * 切换闪光灯
     */
    private void toggleFlash() {
        if (cameraView != null) {
            // Toggles between modes 0 and 1 only; any nonzero mode is switched back to 0.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
        }
        updateFlashIcon();
    }

    private void updateFlashIcon() {
        if (cameraView == null) return;
        // Only mode 1 shows the on icon; the icon is refreshed after each flash change and on
        // entering or leaving the crop layout.
        if (cameraView.getFlashMode() == 1) {
            flashButton.setImageResource(R.drawable.pub_identify_4_flash_light_on);
        } else {
            flashButton.setImageResource(R.drawable.pub_identify_4_flash_light_off);
        }
    }

    /**
     * 切换相册
     */
    private void onAlbumClick() {
        pickAlbumImage();
    }



    /**
     * 选择相册图片
     */
    private void pickAlbumImage() {
        // Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES; older versions use the STORAGE
        // group from PermissionConstants. The picker opens at once when granted, otherwise the
        // permission dialog is shown.
        String[] permissions = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }

        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                ImagePicker.getInstance().pickImage(this);
            } else {
                showAlbumPermissionTips();
            }
        }


    }



    /**
     * 显示相册权限弹窗
     */
    private void showAlbumPermissionTips() {
        // Created once with a listener that opens the picker when the dialog reports granted; a
        // denied result does nothing.
        if (permissionDialog == null){
            permissionDialog = new StoragePermissionDialog();
            permissionDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) {
                        ImagePicker.getInstance().pickImage(IdentifyActivity.this);
                    }
                }
            });
        }

        if (!getSupportFragmentManager().isDestroyed() && !permissionDialog.isAdded()){
            permissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }


    private void bindClicks() {

        // Must run after bindViews, since setupCameraCallback dereferences cameraView and cropView
        // without a null check.
        setupCameraCallback();

        // 返回按钮
        QfqFunctionUtil.setClickEvent(backButton, () -> handleBack());
        // 闪光灯
        QfqFunctionUtil.setClickEvent(flashButton, () -> toggleFlash());
        // 切换相册
        QfqFunctionUtil.setClickEvent(albumButton, () -> onAlbumClick());
        // 拍摄按钮
        QfqFunctionUtil.setClickEvent(takePicButton, () -> takePhoto());
        // 取消
        QfqFunctionUtil.setClickEvent(cancelLayout, () -> retakePicture());
        // 确认
        QfqFunctionUtil.setClickEvent(confirmText, () -> confirmCrop());
        // 旋转
        QfqFunctionUtil.setClickEvent(rotateLayout, () -> rotateCrop());

    }

    private void setupCameraCallback() {
        cameraView.setTakePictureCallBack(new CameraController.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int degree) {

                // The camera path and the album branch of onActivityResult share these steps: set
                // the bitmap, post the overlay sync, show the crop layout. The degree argument is
                // not used.
                cropView.setBitmap(bitmap);
                cropView.post(() -> {
                    syncOverlayMatrix();
                });
                showCropLayout();
            }
        });
    }

    /**
     * Rebuilds typeItems from the parallel arrays, keeping only ids present in typeIds, then
     * selects identifyType and attaches the adapter.
     */
    private void initTypeList() {
        if (typeItems == null) {
            typeItems = new ArrayList<>();
        }
        typeItems.clear();
        typeRecyclerView.setLayoutManager(typeLayoutManager = new CenterLayoutManager(IdentifyActivity.this, 0, false));
        typeRecyclerView.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(30), 0, false));


        if (typeIds == null) {
            typeIds = ScanFeatureManager.plantAndAnimalTypeIds;
        }

        // If the fallback is also null there is nothing to offer and the screen closes.
        if (typeIds == null) {
            finish();
            return;
        }

        List<TypeItemBean> tempList = new ArrayList<>();
        for (int i = 0; i < typeIdValues.length; i++) {
            TypeItemBean typeItemBean = new TypeItemBean();
            typeItemBean.setTypeId(typeIdValues[i]);
            typeItemBean.setTypeName(getString(typeNameResIds[i]));
            typeItemBean.setTypeIconResId(typeIconResIds[i]);
            tempList.add(typeItemBean);
        }

        // Flags each built item whose id appears in typeIds; duplicates just set the flag again
        // and ids outside the four known values match nothing. Example: typeIds {4, 5} keeps
        // animal (5) then plant (4), ordered by typeIdValues. An empty typeIds leaves an empty
        // list, and selectCurrentType then finishes the activity.
        for (int typeId : typeIds) {
            for (TypeItemBean itemBean : tempList) {
                if (typeId == itemBean.getTypeId()) {
                    itemBean.setFlag(true);
                }
            }
        }

        Iterator iterator = tempList.iterator();
        while (iterator.hasNext()) {
            TypeItemBean itemBean = (TypeItemBean) iterator.next();
            if (!itemBean.isFlag()) {
                iterator.remove();
            }
        }

        typeItems.addAll(tempList);

        // Called before the adapter exists, so on first load its notify calls are skipped and the
        // adapter simply binds the already-set selected flag.
        selectCurrentType();

        typeAdapter = new IdentifyImgTypeAdapter(typeItems);
        typeAdapter.setOnTypeClickListener(this::onTypeSelected);
        typeRecyclerView.setAdapter(typeAdapter);
    }

    private void selectCurrentType() {
        // Clears the old highlight first; this matters when onNewIntent changes identifyType on a
        // list that is already shown.
        if (selectedIndex != -1) {
            typeItems.get(selectedIndex).setSelected(false);
            if (typeAdapter != null) {
                // The payload asks the adapter for a partial rebind of that position rather than a
                // full one.
                typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
            }
            selectedIndex = -1;
        }

        for (int i = 0; i < typeItems.size(); i++) {
            TypeItemBean item = typeItems.get(i);
            if (item.getTypeId() == identifyType) {
                item.setSelected(true);
                selectedIndex = i;
                break;
            }
        }

        if (typeAdapter != null && selectedIndex != -1) {
            typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
        }
        // If identifyType is not among the offered types there is no selection to show and the
        // screen closes.
        if (selectedIndex == -1) {
            finish();
            return;
        }

        if (typeLayoutManager != null && typeRecyclerView != null) {
            typeLayoutManager.smoothScrollToPosition(typeRecyclerView, new RecyclerView.State(), selectedIndex);
        }
    }

    private void onTypeSelected(int position) {
        // Tapping the current item does nothing, so no tip or scroll is triggered.
        if (selectedIndex == position) {
            return;
        }

        // 重置之前选中的项
        typeItems.get(selectedIndex).setSelected(false);
        typeAdapter.notifyItemChanged(selectedIndex, "更新背景");

        // 设置新选中的项
        selectedIndex = position;
        typeItems.get(position).setSelected(true);
        typeAdapter.notifyItemChanged(selectedIndex, "更新背景");

        // Switching type changes the statistics title, parser and result key used by later
        // recognition, and showTypeTip shows this type's hint.
        identifyType = typeItems.get(selectedIndex).getTypeId();

        // 滚动到选中项
        if (typeLayoutManager != null && typeRecyclerView != null) {
            typeLayoutManager.smoothScrollToPosition(typeRecyclerView, new RecyclerView.State(), selectedIndex);
        }

        showTypeTip();
    }

    private void showTypeTip() {

        // Cancelling the pending hide gives each new tip a full two seconds. Example: two taps 1.5
        // s apart hide the tip 2 s after the second tap, not 0.5 s after it.
        if (tipHideTask != null) {
            tipHideTask.cancel();
        }
        String hintText = null;
        int hintIconResId = 0;
        // An id outside 3 to 6 leaves text and icon unchanged, so the previous tip content is
        // shown again.
        switch (identifyType) {
            case 3:
                hintText = getString(R.string.pub_identify_fruit_identify);
                hintIconResId = R.drawable.pub_identify_4_fruit_tip_icon;
                break;
            case 4:
                hintText = getString(R.string.pub_identify_plant_identify);
                hintIconResId = R.drawable.pub_identify_4_plant_tip_icon;
                break;
            case 5:
                hintText = getString(R.string.pub_identify_animal_identify);
                hintIconResId = R.drawable.pub_identify_4_animal_tip_icon;
                break;
            case 6:
                hintText = getString(R.string.pub_identify_car_identify);
                hintIconResId = R.drawable.pub_identify_4_car_tip_icon;
                break;
        }

        if (!StringUtils.isEmpty(hintText)) {
            typeTipText.setText(hintText);
        }
        if (hintIconResId != 0) {
            typeTipIcon.setImageResource(hintIconResId);
        }

        parentConstraintSet.setVisibility(tipLayout.getId(), View.VISIBLE);
        parentConstraintSet.applyTo(rootLayout);

        if (timer == null) {
            timer = new Timer();
        }

        tipHideTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the view change is moved to
                // the UI thread.
                ThreadUtils.runOnUiThread(() -> {
                    hideTipLayout();                });
            }

            private void hideTipLayout() {
                parentConstraintSet.setVisibility(tipLayout.getId(), View.INVISIBLE);
                parentConstraintSet.applyTo(rootLayout);
            }



        };

        timer.schedule(tipHideTask, 2000);
    }

    private void init() {

        // Fixes the destination of the cropped JPEG before any save can happen, since init runs
        // from onCreated.
        imageFile = CallbackDefaults.getPicFile(this);

        initTypeList();
    }

    private void compressImage() {

        // Output goes to the app's files directory and the rename callback returns pic.jpg for any
        // input path, so each run reuses the same name.
        ImageCompressor.compress(this,
                imageFile,
                getFilesDir().getAbsolutePath(),
                new ImageCompressor.CompressCallback() {
                    @Override
                    public void onSuccess(File file) {
                        if (file != null) {
                            // 压缩成功，开始请求识别接口
                            String msg = "压缩后的图片路径:" + file.getAbsolutePath();

                            requestTokenThenIdentify();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // Compression errors end the chain here with a toast and dismiss the
                        // loading dialog.
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                        dismissLoading();

                    }
                },
                new FileNameCallback() {
                    @Override
                    public String rename(String filePath) {
                        return "pic.jpg";
                    }
                });
    }

    private void requestTokenThenIdentify() {
        // The token is refreshed first only when AccessTokenManager reports key 2 needs it; a
        // failed refresh only dismisses the loading dialog, with no message.
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, new SimpleCallback() {
                @Override
                public void success() {
                    requestIdentify();
                }

                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            requestIdentify();
        }
    }

    /**
     * 获取图片真实路径
     */
    private String getRealPath(Uri uri) {
        // Resolves a picked image Uri to a path: with no cursor (the query threw or returned null)
        // it falls back to uri.getPath(); otherwise it reads the MediaStore DATA column of the
        // first row. An empty cursor or missing column makes that read throw, which is caught,
        // leaving null.
        String realPath = null;
        Cursor cursor;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }
        if (cursor == null) {
            realPath = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                //获取指定列索引处的值
                realPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closed in finally whether or not the read succeeded.
                cursor.close();
            }
        }
        return realPath;
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new launch reuses this instance: the intent is parsed, the crop layout closed and the
        // selection moved to the new type. The type list is not rebuilt, so a type absent from it
        // closes the screen; clearing the intent afterwards makes later parseIntent calls do
        // nothing.
        setIntent(intent);
        parseIntent();

        resetToCamera();

        selectCurrentType();
        setIntent(null);
    }

    private void parseIntent() {
        if (getIntent() != null) {
            // typeIds may be absent; initTypeList then falls back to
            // ScanFeatureManager.plantAndAnimalTypeIds.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            typeIds = getIntent().getIntArrayExtra("typeIds");
            // A source of shortcut or appWidget sets fromShortcut; for appWidget the type comes
            // from the dataBundle extra and overrides IDENTIFY_TYPE, and a widget event is logged
            // only for plant (4) or animal (5).
            if (!StringUtils.isEmpty(getIntent().getStringExtra("source")) &&
                    (getIntent().getStringExtra("source").equals("shortcut") ||
                            getIntent().getStringExtra("source").equals("appWidget"))) {
                fromShortcut = true;


                if (getIntent().getStringExtra("source").equals("appWidget")) {

                    Bundle bundle = getIntent().getBundleExtra("dataBundle");
                    if (bundle != null) {
                        identifyType = bundle.getInt("IDENTIFY_TYPE", -1);
                        String name = null;
                        switch (identifyType) {
                            case 4:
                                name = getResources().getString(R.string.pub_identify_plant);
                                break;
                            case 5:
                                name = getResources().getString(R.string.pub_identify_animal);
                                break;
                        }
                        if (!StringUtils.isEmpty(name)) {
                            QfqStatistics.create("touchWidgets_function")
                                    .params("touchWidgets_function_type", name)
                                    .send();
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // From API 23 (M) the layout extends under the status bar with dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        parseIntent();

        // Returning before bindViews leaves every view field null, which is why onResume and
        // onStop check cameraView.
        if (identifyType == -1) {
            finish();
            return;
        }

        // Views are bound before clicks and the camera callback use them, and init then builds the
        // type list into the bound RecyclerView.
        bindViews();
        bindClicks();
        init();
    }

    private void bindViews() {

        rootLayout = findViewById(R.id.cl_parent);

        backButton = findViewById(R.id.iv_back);
        cameraView = findViewById(R.id.camera_view);
        flashButton = findViewById(R.id.iv_flash);
        albumButton = findViewById(R.id.iv_album);
        takePicButton = findViewById(R.id.iv_take_pic);
        typeRecyclerView = findViewById(R.id.rv_identify_type);

        tipLayout = findViewById(R.id.cl_tip);
        typeTipIcon = findViewById(R.id.iv_type_tip_icon);
        typeTipText = findViewById(R.id.tv_type_tip);

        cropContainer = findViewById(R.id.crop_container);

        languageLayout = findViewById(R.id.ll_language_type);
        cropView = findViewById(R.id.crop_view);
        overlayView = findViewById(R.id.overlay_view);
        cancelLayout = findViewById(R.id.ll_cancel);
        rotateLayout = findViewById(R.id.ll_rotate);
        confirmText = findViewById(R.id.tv_confirm);
        displayImageView = findViewById(R.id.display_image_view);

        languageLayout.setVisibility(View.GONE);

        bottomLayout = findViewById(R.id.cl_bottom);
        bottomSet = new ConstraintSet();
        bottomSet.clone(bottomLayout);
        // Cloned after all views exist; showCropLayout, resetToCamera and showTypeTip edit this
        // copy and apply it back to rootLayout.
        parentConstraintSet = new ConstraintSet();
        parentConstraintSet.clone(rootLayout);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The preview runs only while the activity is in the foreground; onStop stops it.
        if (cameraView != null) {
            cameraView.startPreview();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK return under request code 4000 loads the image at the resolved path and
        // enters the same crop flow as a camera capture; other result codes are ignored.
        if (requestCode == 4000) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = ImageUtils.getBitmap(getRealPath(data.getData()));
                cropView.setBitmap(bitmap);
                cropView.post(() -> {
                    syncOverlayMatrix();
                });
                showCropLayout();
            }
        } else if (requestCode == 3000) {
            // Under request code 3000 the same version-dependent permission set as pickAlbumImage
            // is checked again, and the picker opens only if it is now granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    ImagePicker.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions("STORAGE"))) {
                    ImagePicker.getInstance().pickImage(this);
                }
            }

        }
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_identify_img;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Sets the shared flag in ScanFeatureManager on each destroy, including after the early
        // finish in onCreated.
        ScanFeatureManager.getInstance().isFirstUseLiveData.setValue(true);
        if (timer != null) {
            // Cancelling the Timer drops any pending tip-hide task so it cannot touch views after
            // destroy.
            timer.cancel();
            timer = null;
        }
        super.onDestroy();

    }
}
