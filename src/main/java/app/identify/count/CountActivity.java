/*
 * Runs a full-screen counting camera screen. The user picks one of four count types from a
 * horizontal list, then takes a photo, picks an image from the gallery, or taps the sample
 * picture. Each of these paths saves or resolves an image file and opens CountCropActivity with
 * the file path, the chosen type id and whether the image came from the sample. The chosen type id
 * lives in countTypeId and is persisted in MMKV under "COUNT_TYPE", so it is restored on the next
 * launch. One ConstraintSet cloned from the parent layout carries the sample view's visibility and
 * horizontal offset. An EventBus subscription lets other screens ask for that visibility to be
 * re-read.
 */
package app.identify.count;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.BaseActivity;
import app.item.model.CountTypeItem;
import app.idcard.camera.overlay.CameraView;
import app.identify.pub.ui.widget.photo.CountSampleView;
import app.identify.core.ui.widget.layout.CenterLayoutManager;
import com.weather.identify.ui.widget.decoration.LinearSpaceDecoration;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.esvmuq1.countpicker.CountTypeAdapter;
import com.peltadex.app.module.app.count.identify.SelectCountTypeDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.tool.identify.AppResources;

import app.toolkit.CallbackDefaults;

import event.MessageEvent;

import callback.PermissionCallback;

import app.history2.CountApi;
import app.history2.ImagePicker;

import app.camera2.CameraController;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CountActivity extends BaseActivity {

    private static final String TAG = CountActivity.class.getSimpleName();

    private View contentView; // 根布局

    private CameraView cameraView; // 相机预览

    private ConstraintLayout parentLayout; // 主布局

    private ImageView backButton; // 返回
    private ImageView flashButton; // 闪光灯
    private ImageView takeButton; // 拍照按钮

    private CountSampleView sampleView; // 样例图
    private LinearLayout albumButton; // 相册按钮
    private LinearLayout historyButton; // 历史记录

    /**
     * Every layout change goes through this one set. applyTo pushes all of its stored values,
     * including the sample view's visibility and translation, so a change made directly on the
     * view would be overwritten by the next applyTo.
     */
    private ConstraintSet constraintSet; // 主布局约束

    private CountTypeAdapter adapter; // 类型adapter

    private CenterLayoutManager layoutManager; // 类型LayoutManager

    private RecyclerView typeList; // 类型列表
    private List<CountTypeItem> countTypes; // 不同类型

    /**
     * Id of the chosen count type. Every path that opens the result page reads it, and it also
     * selects the MMKV key for the sample's visibility.
     */
    private int countTypeId; // 清点种类

    /**
     * Starts at -1 so that init can tell whether the stored id matched any entry in the list.
     */
    private int selectedIndex = -1; // 当前选中清点种类的位置

    private StoragePermissionDialog albumPermissionDialog; // 相册权限eTips

    private SelectCountTypeDialog imageProcessor;

    private long startTime;
    private File tmpFile;

    /**
     * These three arrays are parallel: index i gives one type's id, name string and sample
     * drawable. They must stay the same length, because init loops over countTypeIds.length and
     * indexes the other two arrays with the same i.
     */
    private int[] countTypeIds = new int[]{1201, 1202, 1203, 1204}; // 清点种类id
    private int[] countTypeNameIds = new int[]{AppResources.string.pub_identify_count_rebar,
            AppResources.string.pub_identify_count_bamboo_stick,
            AppResources.string.pub_identify_count_legumes,
            AppResources.string.pub_identify_count_rice_dumplings
    }; // 清点种类名称

    private int[] countTypeSampleIds = new int[]{AppResources.drawable.pub_identify_4_sample_rebar,
            AppResources.drawable.pub_identify_4_count_bamboo_stick_sample,
            AppResources.drawable.pub_identify_4_count_legumes_sample,
            AppResources.drawable.pub_identify_4_count_rice_dumpling_sample}; // 清点种类样例图

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_count;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return -1;
    }

    @Override
    public void setupActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar look.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // The guard stops a second registration of this subscriber, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: bindListeners and init both use the view fields and the ConstraintSet
        // that bindViews sets up.
        bindViews();
        bindListeners();
        init();
    }

    // 初始化
    private void init() {
        // Builds the type list, restores the saved type, scrolls to it and shows its sample.
        tmpFile = CallbackDefaults.getPicFile(this);

        layoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        typeList.setLayoutManager(layoutManager);
        typeList.addItemDecoration(new LinearSpaceDecoration(SizeUtils.dp2px(8), 0, false));
        adapter = new CountTypeAdapter(this);
        adapter.setListener(new CountTypeAdapter.CountTypeSelectListener() {
            @Override
            public void onCountTypeSelected(int position) {
                // Tapping the item that is already chosen does nothing, which avoids a redundant
                // rebind, a storage write and a sample reset.
                if (selectedIndex == position) return;

                if (adapter != null) {
                    // The old item is cleared before selectedIndex moves. The string payload makes
                    // notifyItemChanged a partial update of that row.
                    countTypes.get(selectedIndex).setInUse(false);
                    adapter.notifyItemChanged(selectedIndex, "更新选中状态");

                    selectedIndex = position;
                    CountTypeItem selectedItem = countTypes.get(selectedIndex);
                    selectedItem.setInUse(true);
                    adapter.notifyItemChanged(selectedIndex, "更新选中状态");

                    countTypeId = selectedItem.getCountTypeId();
                    // Persisting here means the next init selects this type; for example, choosing
                    // the third item stores 1203.
                    MMKV.defaultMMKV().encode("COUNT_TYPE", countTypeId);

                    // Swapping the sample also resets its offset and re-reads its visibility for
                    // the new type.
                    applySampleImage(selectedItem.getResId());
                }

                if (layoutManager != null && typeList != null) {
                    layoutManager.smoothScrollToPosition(typeList, new RecyclerView.State(), position);
                }
            }
        });
        typeList.setAdapter(adapter);

        // When nothing has been stored yet, 1201 is used, which selects the first type.
        countTypeId = MMKV.defaultMMKV().decodeInt("COUNT_TYPE", 1201);

        if (countTypes == null) countTypes = new ArrayList<>();
        countTypes.clear();

        int tmpSampleId = 0;
        for (int i = 0; i < countTypeIds.length; i++) {
            CountTypeItem countTypeItem = new CountTypeItem();
            countTypeItem.setCountTypeId(countTypeIds[i]);
            countTypeItem.setName(getResources().getString(countTypeNameIds[i]));
            countTypeItem.setResId(countTypeSampleIds[i]);

            // Worked case: a stored 1203 matches at i = 2, so selectedIndex becomes 2 and the
            // legumes sample is shown.
            boolean isInUse = countTypeId == countTypeIds[i];
            if (isInUse) {
                tmpSampleId = countTypeSampleIds[i];
                selectedIndex = i;
            }
            countTypeItem.setInUse(isInUse);

            countTypes.add(countTypeItem);
        }

        // No entry matched, for example a stored 9999. The first type is chosen instead, and the
        // stored value is overwritten with 1201.
        if (selectedIndex == -1) {
            selectedIndex = 0;
            tmpSampleId = countTypeSampleIds[selectedIndex];

            countTypes.get(selectedIndex).setInUse(true);
            MMKV.defaultMMKV().encode("COUNT_TYPE", countTypeIds[selectedIndex]);
        }

        // The adapter is handed the list only after the loop, so every item's in-use flag is
        // already set.
        adapter.setCountTypes(countTypes);
        if (layoutManager != null && typeList != null) {
            layoutManager.smoothScrollToPosition(typeList, new RecyclerView.State(), selectedIndex);
        }

        applySampleImage(tmpSampleId);
    }

    // 切换样例图并重置布局样式
    private void applySampleImage(int resId) {
        // reset puts the view back, and the translation is zeroed in the set because
        // onAnimationFinished may have stored an offset there.
        sampleView.setSampleImg(resId);

        sampleView.reset();

        constraintSet.setTranslationX(sampleView.getId(), 0);
        constraintSet.applyTo(parentLayout);

        // Visibility is re-read because its key depends on countTypeId, which may have just
        // changed.
        refreshSampleVisibility();
    }

    // 根据保存的开关决定是否显示样例图
    private void refreshSampleVisibility() {
        // The MMKV key is the sample name CountApi gives for the current type. An empty name
        // leaves visibility as it is, and a key never written defaults to shown.
        String showSampleTips = CountApi.getInstance().getSampleName(countTypeId);
        if (!StringUtils.isEmpty(showSampleTips)) {
            boolean isShow = MMKV.defaultMMKV().decodeBool(showSampleTips, true);
            try {
                if (isShow) {
                    constraintSet.setVisibility(sampleView.getId(), View.VISIBLE);
                } else {
                    constraintSet.setVisibility(sampleView.getId(), View.GONE);
                }
                constraintSet.applyTo(parentLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 绑定事件
    private void bindListeners() {
        // The picture callback is installed before any click can reach takePicture.
        setTakePictureCallback();

        // 返回按钮点击事件
        QfqFunctionUtil.setClickEvent(backButton, this::closePage);

        // 闪光灯点击事件
        QfqFunctionUtil.setClickEvent(flashButton, this::onFlashClicked);

        // 拍照按钮点击事件
        QfqFunctionUtil.setClickEvent(takeButton, this::takePhoto);

        // 相机点击事件
        QfqFunctionUtil.setClickEvent(cameraView, this::onCameraClicked);

        // 相册点击事件
        QfqFunctionUtil.setClickEvent(albumButton, this::onAlbumClicked);

        // 历史记录点击事件
        QfqFunctionUtil.setClickEvent(historyButton, this::openHistory);

        // 样例图点击事件
        sampleView.setListener(new CountSampleView.CountSampleListener() {
            @Override
            public void close() {
                // Hiding goes through the set, so later applyTo calls keep the view hidden.
                if (constraintSet != null) {
                    constraintSet.setVisibility(sampleView.getId(), View.GONE);
                    constraintSet.applyTo(parentLayout);
                }
            }

            @Override
            public void onPicClicked() {
                // The sample is collapsed first. Its drawable is then decoded and saved as a JPEG
                // under the app's files directory, with a millisecond timestamp in the name, so
                // each tap writes a new file. Only a successful save opens the result page, and it
                // is marked as a sample.
                sampleView.playAnimation();
                if (sampleView.getResId() != 0) {
                    Bitmap bitmap = ImageUtils.getBitmap(sampleView.getResId());
                    if (bitmap != null) {
                        String tmpPath = getFilesDir().getAbsolutePath() + "/countTmpImg/" + System.currentTimeMillis() + "_" + "sample.jpg";
                        boolean result = ImageUtils.save(bitmap, tmpPath, Bitmap.CompressFormat.JPEG);

                        if (result) {
                            openCountResult(tmpPath, countTypeId, true);
                        }
                    }
                }
            }

            @Override
            public void onAnimationFinished() {
                // The offset the view reports after its animation is stored in the set. This lets
                // the collapsed position survive the next applyTo instead of snapping back to 0.
                constraintSet.setTranslationX(sampleView.getId(), sampleView.getDiff());
                constraintSet.applyTo(parentLayout);
            }
        });
    }

    // 点击相机预览
    private void onCameraClicked() {
        // Tapping the preview only collapses the sample view.
        hideSampleView();
    }

    // 关闭清点页
    private void closePage() {
        finish();
    }

    // 闪光灯操作
    private void onFlashClicked() {
        toggleFlash();
        hideSampleView();
    }

    // 拍照
    private void takePhoto() {
        // A statistics event tagged "paiZhao" is sent, then the capture starts. The image arrives
        // in the callback set up in setTakePictureCallback.
        QfqStatistics.create("scanCount_function").params("scanCount_function_desc", "paiZhao").send();
        startTime = System.currentTimeMillis();

        hideSampleView();

        cameraView.takePicture();
    }

    // 相册
    private void onAlbumClicked() {
        hideSampleView();

        String[] PERMISSIONS;
        // From API 33, gallery images need READ_MEDIA_IMAGES; older versions use the library's
        // storage permission group. A null or empty list makes the click do nothing further.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            PERMISSIONS = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        else
            PERMISSIONS = PermissionConstants.getPermissions("STORAGE");

        if (PERMISSIONS != null && PERMISSIONS.length > 0) {
            // Without permission, the tip dialog is shown; with permission, the picker opens at
            // once.
            if (!PermissionUtils.isGranted(PERMISSIONS)) {
                showAlbumPermissionTip();
            } else {
                ImagePicker.getInstance().pickImage(this);
            }
        }
    }

    // 历史记录
    private void openHistory() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "historyBtn")
                .send();

        hideSampleView();

        Intent intent = new Intent(CountActivity.this, CountHistoryActivity.class);
        startActivity(intent);
    }

    // 切换闪光灯
    private void toggleFlash() {
        if (cameraView != null) {
            // The flash toggles between modes 0 and 1: 0 becomes 1, and any other value becomes 0.
            // The icon follows the mode read back from the view afterwards, so it shows "on" only
            // for 1.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }

            if (cameraView.getFlashMode() == 1) {
                flashButton.setImageResource(AppResources.drawable.pub_identify_4_flash_on_icon_2);
            } else {
                flashButton.setImageResource(AppResources.drawable.pub_identify_4_flash_off_icon_2);
            }
        }
    }

    // 收起样例图
    private void hideSampleView() {
        if (sampleView != null) {
            // Collapsing uses the same playAnimation call that a tap on the sample itself makes.
            sampleView.playAnimation();
        }
    }

    // 去结果页面
    private void openCountResult(String resultPath, int id, boolean isSample) {
        // Every image path ends here. The crop screen receives the file path, the sample flag and
        // the type id as extras.
        Intent intent = new Intent(CountActivity.this, CountCropActivity.class);
        intent.putExtra("filePath", resultPath);
        intent.putExtra("isSample", isSample);
        intent.putExtra("countTypeId", id);
        startActivity(intent);
    }

    // 绑定控件
    private void bindViews() {
        contentView = findViewById(android.R.id.content);

        cameraView = findViewById(AppResources.id.camera_view);
        parentLayout = findViewById(AppResources.id.cl_parent);
        backButton = findViewById(AppResources.id.iv_back);
        flashButton = findViewById(AppResources.id.iv_flash);
        takeButton = findViewById(AppResources.id.iv_take_btn);
        sampleView = findViewById(AppResources.id.count_sample_view);
        albumButton = findViewById(AppResources.id.ll_album);
        historyButton = findViewById(AppResources.id.ll_history);
        typeList = findViewById(AppResources.id.rv_content);

        // The set is cloned from the inflated layout, so it starts out with the layout's own
        // constraints.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    // 设置拍照回调
    private void setTakePictureCallback() {
        // 拍照回调
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraController.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int rotation) {
                    // A null bitmap is ignored. The image is saved as a JPEG to the file that
                    // getPicFile returns, and that path is passed on with isSample false.
                    if (bitmap != null) {
                        boolean result = ImageUtils.save(bitmap, CallbackDefaults.getPicFile(CountActivity.this), Bitmap.CompressFormat.JPEG);

                        if (result) {
                            openCountResult(CallbackDefaults.getPicFile(CountActivity.this).getAbsolutePath(), countTypeId, false);
                        }
                    }
                }
            });
        }
    }

    // 未开启相册权限
    private void showAlbumPermissionTip() {
        // The dialog is created once and reused, so its listener is attached only once.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();

            albumPermissionDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean hasPermission) {
                    // Granting the permission from the dialog opens the picker; a denial leaves
                    // the screen as it is.
                    if (hasPermission) {
                        ImagePicker.getInstance().pickImage(CountActivity.this);
                    }
                }
            });
        }

        // The dialog is not shown when the fragment manager is already destroyed or the dialog is
        // already added, so repeated taps do not add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            // 显示相册权限弹窗
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with request code 4000, RESULT_OK and non-null data is handled. The URI is
        // converted to a file, and if that conversion returns null, the pick is dropped without a
        // message.
        if (requestCode == 4000 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String path = uri.getPath();
            File file = UriUtils.uri2File(uri);

            if (file != null) {
                openCountResult(file.getAbsolutePath(), countTypeId, false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The camera is released here and restarted in onResume, so it is held only while the
        // screen is in the foreground.
        if (cameraView != null) cameraView.releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (cameraView != null) cameraView.startPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Mirrors the guarded registration in setupActivity, so the activity is no longer a
        // subscriber once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the "CLOSE_COUNT_SAMPLE_VIEW" action is handled. It re-reads the stored switch, so
        // a change made on another screen applies here. The subscription runs on the main thread
        // because it touches the layout.
        if (event != null && !StringUtils.isEmpty(event.action)) {
            if (event.action.equals("CLOSE_COUNT_SAMPLE_VIEW")) {
                refreshSampleVisibility();
            }
        }
    }
}
