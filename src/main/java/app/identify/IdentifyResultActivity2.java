/*
 * Shows the result of an image identification and lets the user save it to history. The identify
 * type comes from the launching Intent, and a matching result object is read from ChickenApi under
 * a key chosen by that type. Each result entry becomes one fragment page in a ViewPager2 with an
 * IndicatorView. The picture from CallbackDefaults.getPicFile is shown in a collapsible app bar.
 * Saving is a chain of steps guarded by the saving and saved flags: permission check, copying the
 * picture on an IO thread, then a second IO task that writes an AlbumRecord plus one PhotoInfo per
 * result and opens the success screen.
 */
package app.identify;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mmkv.MMKV;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import app.activity.BaseActivity;
import app.scanner.module.R;
import app.api.model.bean.CommonResultBean;
import app.api.model.bean.ocr.CarResult;
import app.api.model.bean.ocr.FruitResult;
import app.api.model.bean.ocr.PlantResult;
import app.home.adapter.FragmentListAdapter;
import app.identify.pub.feature.pub.dialog.ResultSlideTipDialog;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.home.fragment.IdentifyResultFragment;
import app.identify.dialog.IdentifySaveDialog;
import app.identify.dialog.IdentifySaveSuccessDialog;
import com.app.identify.ui.widget.AppBarStateListener;
import com.app.identify.ui.widget.IndicatorView;
import callback.PermissionCallback;
import app.data.AlbumRecord;
import app.data.PhotoInfo;
import app.history2.HistoryDbManager;
import app.history2.ScanFeatureManager;
import app.toolkit.CallbackDefaults;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultActivity2 extends BaseActivity {
    private ImageView backButton, contentImage, scanStatusIcon;
    private TextView copySaveButton, continuePhotoButton, screenStatusText;
    private CollapsingToolbarLayout toolbarLayout;
    private AppBarLayout appBarLayout;
    /**
     * Starts EXPANDED and is only ever set to EXPANDED or COLLAPSED by the offset listener, so
     * toggleAppBar always sees a settled state.
     */
    private AppBarStateListener.State appBarState = AppBarStateListener.State.EXPANDED;
    private ViewPager2 viewPager;
    private IndicatorView indicatorView;
    private boolean fromWidget;
    private FruitResult fruitResult;
    private PlantResult plantResult;
    /**
     * Held as a PlantResult because type 5 data is read and cast as PlantResult in init.
     */
    private PlantResult animalResult;
    private CarResult carResult;
    /**
     * -1 means the Intent carried no type, in which case initialize finishes the activity before
     * any view is set up.
     */
    private int identifyType = -1;
    /**
     * Written inside the IO task of copyImageToAlbum, then read on the main thread by
     * saveHistoryRecord as the album cover path once that task reports success.
     */
    private String savedImagePath;
    public boolean shouldRefresh = false;
    private FragmentListAdapter resultAdapter;
    /**
     * saving is set true when a save starts and set back to false on every failure branch and on
     * success; saved turns true only after the database returns an album id above zero.
     */
    private boolean saving = false;
    private boolean saved = false;
    private StoragePermissionDialog albumPermissionDialog;
    private ResultSlideTipDialog slideTipDialog;
    /**
     * Defaults to true when the extra is absent; false hides copySaveButton in initViews.
     */
    private boolean showSaveFunction = true;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_common_result_2;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public int getStatusBarColorRes() {
        return 0;
    }

    /**
     * Order matters: views must exist before listeners are bound, and init must run before
     * showSlideTipIfNeeded because the tip checks the item count of the adapter that showResults
     * creates.
     */
    @Override
    public void initialize(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            showSaveFunction = getIntent().getBooleanExtra("isShowSaveFunction", true);
        }
        if (identifyType == -1) {
            // Returning right after finish keeps a typeless screen from reading result data or
            // touching views.
            finish();
            return;
        }
        if (getIntent() != null) {
            fromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23, hence the version guard;
        // LAYOUT_FULLSCREEN lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        bindListeners();
        init();
        showSlideTipIfNeeded();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        contentImage = findViewById(R.id.iv_content);
        copySaveButton = findViewById(R.id.tv_copy_save);
        continuePhotoButton = findViewById(R.id.tv_continue_photo);
        screenStatusText = findViewById(R.id.tv_screen_status);
        scanStatusIcon = findViewById(R.id.iv_scan_status);
        toolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        viewPager = findViewById(R.id.vp2);
        indicatorView = findViewById(R.id.indicator_view);
        // 设置内容图片的高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentImage.getLayoutParams();
        // Keeps a 376:132 width-to-height ratio against screen width, for example a 1080 px wide
        // screen gives 1080 * 132 / 376 = 379.15, truncated to 379 px.
        params.height = (int) (ScreenUtils.getScreenWidth() * 132.0f / 376);
        contentImage.setLayoutParams(params);
        // 设置返回按钮的顶部间距
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        // Content is laid out under the status bar, so the back button is pushed down by the
        // status bar height plus 14 dp to stay clear of it.
        backParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(14);
        backButton.setLayoutParams(backParams);
        // The collapsed toolbar keeps at least the status bar height, so collapsed content is not
        // drawn under the status bar.
        toolbarLayout.setMinimumHeight(BarUtils.getStatusBarHeight());
        copySaveButton.setVisibility(showSaveFunction ? View.VISIBLE : View.GONE);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            onBackClick();
        });
        QfqFunctionUtil.setClickEvent(copySaveButton, () -> {
            onCopySaveClick();
        });
        QfqFunctionUtil.setClickEvent(continuePhotoButton, () -> {
            onContinuePhotoClick();
        });
        QfqFunctionUtil.setClickEvent(scanStatusIcon, () -> {
            toggleAppBar();
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate scroll states are ignored, so the label and icon only change when
                // the bar fully settles: expanded shows the full-screen text and icon, collapsed
                // the half-screen ones.
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    appBarState = state;
                    if (appBarState == State.EXPANDED) {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // IndicatorView exposes currentIndex as a field, so it is set directly and then
                // invalidate forces a redraw with the new page.
                indicatorView.currentIndex = position;
                indicatorView.invalidate();
            }
        });
        QfqFunctionUtil.setClickEvent(contentImage, () -> {
            //打开图片
            openImagePreview();
        });
    }

    private void init() {
        copySaveButton.setText(getResources().getString(R.string.pub_identify_save));
        // Each type reads its own key; the instanceof check also rejects null, in which case
        // showResults is never called and resultAdapter stays null. Only type 6 passes a color
        // result to the fragments.
        if (identifyType == 3) {
            // 水果
            Object identifyResult = ChickenApi.getInstance().get("IDENTIFY_FRUIT_DATA");
            if (identifyResult instanceof FruitResult) {
                fruitResult = (FruitResult) identifyResult;
                showResults(null, fruitResult.getResult());
            }
        } else if (identifyType == 4) {
            // 植物
            Object identifyResult = ChickenApi.getInstance().get("IDENTIFY_PLANT_DATA");
            if (identifyResult instanceof PlantResult) {
                plantResult = (PlantResult) identifyResult;
                showResults(null, plantResult.getResult());
            }
        } else if (identifyType == 5) {
            // 动物
            Object identifyResult = ChickenApi.getInstance().get("IDENTIFY_ANIMAL_DATA");
            if (identifyResult instanceof PlantResult) {
                animalResult = (PlantResult) identifyResult;
                showResults(null, animalResult.getResult());
            }
        } else if (identifyType == 6) {
            // 汽车
            Object identifyResult = ChickenApi.getInstance().get("IDENTIFY_CAR_DATA");
            if (identifyResult instanceof CarResult) {
                carResult = (CarResult) identifyResult;
                showResults(carResult.getColor_result(), carResult.getResult());
            }
        }
        // If the picture file does not exist, the image view keeps whatever the layout gives it.
        File file = CallbackDefaults.getPicFile(getApplicationContext());
        if (file.exists()) {
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
                Bitmap decodeStream = BitmapFactory.decodeStream(in);
                contentImage.setImageBitmap(decodeStream);
            } catch (IOException e) {
                // A read failure is only logged; the result pages built above stay in place.
                e.printStackTrace();
                return;
            }
        }
    }

    private void showResults(String color_result, List<CommonResultBean> result) {
        // A fresh adapter is created on every call and attached before fragments are added,
        // replacing any earlier pages.
        resultAdapter = new FragmentListAdapter(IdentifyResultActivity2.this);
        viewPager.setAdapter(resultAdapter);
        if (result != null) {
            for (CommonResultBean commonResultBean : result) {
                resultAdapter.addFragment(IdentifyResultFragment.newInstance(identifyType, commonResultBean, color_result));
            }
        }
        // Set after the loop so the indicator matches the number of fragments; a null result list
        // gives zero pages.
        indicatorView.pageCount = resultAdapter.getItemCount();
        indicatorView.refresh();
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setCurrentItem(0);
    }

    private void onBackClick() {
        navigateBackToCapture();
    }

    /**
     * 打开分享或者保存记录
     */
    private void openSaveOrCopyPage(int index) {
        // Request code 100 pairs with onActivityResult, where result code 101 starts trySaveImage.
        Intent intent = new Intent(IdentifyResultActivity2.this, IdentifySaveDialog.class);
        intent.putExtra("SAVE_OR_COPY_KEY", index);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        startActivityForResult(intent, 100);
    }

    private void onContinuePhotoClick() {
        navigateBackToCapture();
    }

    private void onCopySaveClick() {
        trySaveImage();
    }

    /**
     * 打开下一步主页
     */
    private void openNextPage() {
        startActivity(new Intent(IdentifyResultActivity2.this, IdentifySaveSuccessDialog.class));
    }

    /**
     * 打开大图
     */
    private void openImagePreview() {
        Intent intent = new Intent(IdentifyResultActivity2.this, PhotoViewActivity.class);
        // Passes the same picture file that init decoded, so the preview shows the identified
        // image at full size.
        intent.putExtra("filePath", CallbackDefaults.getPicFile(IdentifyResultActivity2.this).getAbsolutePath());
        startActivity(intent);
    }

    private void navigateBackToCapture() {
        // Reopens the identify page for the same type and then finishes, so this result screen
        // does not stay in the back stack; both the back and continue buttons take this path.
        ScanFeatureManager.getInstance().openIdentifyPageNoTypes(IdentifyResultActivity2.this, identifyType);
        finish();
    }

    private void toggleAppBar() {
        // Uses the last settled state rather than the live offset, so a tap during a scroll acts
        // on the state before the scroll.
        if (appBarState == AppBarStateListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    private void trySaveImage() {
        // A completed save only shows a toast; the saved check runs before the saving check, so a
        // finished save is never restarted.
        if (saved) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_saved));
            return;
        }
        // Taps while a save is in flight are dropped without feedback.
        if (saving) {
            return;
        }
        saving = true;
        checkStoragePermission();
    }

    private void checkStoragePermission() {
        String[] permissions;
        // From API 33 only READ_MEDIA_IMAGES is checked; older versions use the STORAGE permission
        // group from PermissionConstants.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        if (permissions != null && permissions.length > 0) {
            boolean isAllGrant = PermissionUtils.isGranted(permissions);
            if (isAllGrant) {
                copyImageToAlbum();
            } else {
                requestAlbumPermission();
            }
        }
    }

    private void requestAlbumPermission() {
        // The dialog and its listener are created once and reused on later denied attempts; its
        // result either continues the save or resets saving and shows the failure toast.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean isAllGrant) {
                    if (isAllGrant) {
                        copyImageToAlbum();
                    } else {
                        saving = false;
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                    }
                }
            });
        }
        // Showing is skipped when the fragment manager is destroyed or the dialog is already
        // added, which prevents a crash or a duplicate dialog on repeated taps.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 101) {
                trySaveImage();
            }
        } else if (requestCode == 3000) {
            boolean isGranted = false;
            // TIRAMISU is API 33, the same split as in checkStoragePermission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isGranted = PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
                if (isGranted) {
                    copyImageToAlbum();
                } else {
                    saving = false;
                }
            } else {
                isGranted = PermissionUtils.isGranted(PermissionConstants.getPermissions("STORAGE"));
                if (isGranted) {
                    copyImageToAlbum();
                } else {
                    saving = false;
                }
            }
        }
    }

    /**
     * 复制图片
     */
    private void copyImageToAlbum() {
        // Copies the picture on an IO thread; doInBackground returns the new path, or null on
        // failure, and onSuccess runs back on the main thread where it continues to
        // saveHistoryRecord or resets saving with a failure toast.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                //复制图片
                try {
                    // The target is getExternalFilesDir(null)/tmpImg/<current millis>.jpg, so each
                    // save gets a new file name; any exception here, including a null external
                    // files directory, ends in a null result.
                    savedImagePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg";
                    // A false return from FileUtils.copy is treated the same as an exception.
                    if (!FileUtils.copy(CallbackDefaults.getPicFile(IdentifyResultActivity2.this.getApplicationContext()), new File(savedImagePath))) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return savedImagePath;
            }

            @Override
            public void onSuccess(String result) {
                if (!StringUtils.isEmpty(result)) {
                    saveHistoryRecord();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                    saving = false;
                }
            }
        });
    }

    /**
     * Runs on the main thread from the copy task's onSuccess and only gathers data; the database
     * work happens in saveResultToDatabase.
     */
    private void saveHistoryRecord() {
        String ColorResult = null;
        List<CommonResultBean> results = null;
        AlbumRecord albumRecord = new AlbumRecord();
        albumRecord.setType(identifyType);
        // The album name is the current day as yyyy-MM-dd.
        albumRecord.setAlbumName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        //封面图片地址
        albumRecord.setCoverPath(savedImagePath);
        //组装图鉴内容
        if (identifyType == 3) {
            // An empty or missing result list leaves results null, so only the album record is
            // stored.
            if (fruitResult != null && fruitResult.getResult() != null && fruitResult.getResult().size() > 0) {
                results = fruitResult.getResult();
            }
        } else if (identifyType == 4) {
            if (plantResult != null && plantResult.getResult() != null && plantResult.getResult().size() > 0) {
                results = plantResult.getResult();
            }
        } else if (identifyType == 5) {
            if (animalResult != null && animalResult.getResult() != null && animalResult.getResult().size() > 0) {
                results = animalResult.getResult();
            }
        } else if (identifyType == 6) {
            if (carResult != null && carResult.getResult() != null && carResult.getResult().size() > 0) {
                results = carResult.getResult();
                // Only type 6 carries a color result into the stored photos.
                ColorResult = carResult.getColor_result();
            }
        }
        saveResultToDatabase(albumRecord, results, ColorResult);
    }

    private void saveResultToDatabase(AlbumRecord albumRecord, List<CommonResultBean> results, String ColorResult) {
        // Inserts the album first to get its id, then stores each result as a PhotoInfo that
        // points back to the album through its create time field.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                // Stays -1 when the album is null or the history DAO is null, which onSuccess
                // treats as failure.
                long albumId = -1;
                try {
                    if (albumRecord != null && HistoryDbManager.getInstance().getHistoryDao() != null) {
                        albumId = HistoryDbManager.getInstance().getHistoryDao().insertOrReplace(albumRecord);
                        if (results != null && results.size() > 0) {
                            for (CommonResultBean resultBean : results) {
                                PhotoInfo photoInfo = new PhotoInfo();
                                // The album id, not a time, is stored in createTime; this is the
                                // link between each PhotoInfo and its AlbumRecord.
                                photoInfo.setCreateTime(albumId);
                                // 放置颜色
                                if (!StringUtils.isEmpty(ColorResult)) {
                                    photoInfo.setPhotoSource(ColorResult);
                                }
                                if (!StringUtils.isEmpty(resultBean.getName())) {
                                    photoInfo.setPhotoTitle(resultBean.getName());
                                }
                                if (!StringUtils.isEmpty(resultBean.getYear())) {
                                    photoInfo.setPhotoOwner(resultBean.getYear());
                                }
                                photoInfo.setScore(resultBean.getScore());
                                if (resultBean.getBaike_info() != null) {
                                    // 识别结果对应的说明链接
                                    if (!StringUtils.isEmpty(resultBean.getBaike_info().getBaike_url())) {
                                        photoInfo.setThumbPath(resultBean.getBaike_info().getBaike_url());
                                    }
                                    // 大图地址
                                    if (!StringUtils.isEmpty(resultBean.getBaike_info().getImage_url())) {
                                        photoInfo.setPhotoPath(resultBean.getBaike_info().getImage_url());
                                    }
                                    // 放置是描述
                                    if (!StringUtils.isEmpty(resultBean.getBaike_info().getDescription())) {
                                        photoInfo.setPhotoTag(resultBean.getBaike_info().getDescription());
                                    }
                                }
                                HistoryDbManager.getInstance().getBackupDao().insertOrReplace(photoInfo);
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception after the album insert is only logged, so an album id above
                    // zero is still returned even if some photos were not stored.
                    e.printStackTrace();
                } catch (Throwable t) {
                    // 其他错误也不抛出，返回当前的记录 id
                    return albumId;
                }
                return albumId;
            }

            @Override
            public void onSuccess(Long result) {
                // Success needs an id above zero; both branches clear saving, and only this one
                // sets saved and opens the success screen.
                if (result != null && result > 0) {
                    saving = false;
                    saved = true;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                    openNextPage();
                } else {
                    saving = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            }
        });
    }

    /**
     * 展示第一次打开结果页展示提示弹窗
     */
    private void showSlideTipIfNeeded() {
        // The tip only appears when there is more than one result page to swipe through; a null
        // adapter, as left by unmatched data in init, skips it.
        if (resultAdapter != null && resultAdapter.getItemCount() > 1) {
            boolean showed = MMKV.defaultMMKV().decodeBool("showSlideTip", false);
            if (!showed) {
                if (slideTipDialog == null) {
                    slideTipDialog = new ResultSlideTipDialog();
                }
                if (!getSupportFragmentManager().isDestroyed() && !slideTipDialog.isAdded()) {
                    slideTipDialog.show(getSupportFragmentManager(), "slideTips");
                    // The flag is written only after the dialog is actually shown, so a skipped
                    // show leaves it to appear on a later visit.
                    MMKV.defaultMMKV().encode("showSlideTip", true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets isFirstUseLiveData on the ScanFeatureManager singleton to true each time this
        // screen is destroyed.
        ScanFeatureManager.getInstance().isFirstUseLiveData.setValue(true);
    }
}
