/*
 * Shows a pair of images, either two bundled sample drawables or a downloaded result beside a
 * local original file, and lets the user save the result image to the photo album. Callers launch
 * it through start (sample mode) or startResult (result mode), which pack the intent extras;
 * initData reads them, closes the page when typeId is missing, and then runs view lookup, listener
 * wiring and image loading in that order. Holding the original icon or label swaps which image is
 * visible through one ConstraintSet cloned from the root layout. Saving first checks storage
 * permission and falls back to a permission dialog; it then decodes the sample drawable or
 * downloads the URL on an IO thread before writing to the album, and the saved flag turns any
 * later save into a toast.
 */
package app.identify.transform;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.github.chrisbanes.photoview.PhotoView;

import app.dialog.LoadingDialogActivity;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.identify.core.AppResources;

import app.dialog3.AdRequest;

import app.api.ServiceManager;

import callback.PermissionCallback;

import app.factory.ImageLoader;

import app.toolkit.ImageDownloader;

import app.history2.EventTracker;
import app.history2.VipManager;

import app.ads3.AdClickHandler;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SampleResultActivity extends LoadingDialogActivity {

    /**
     * 卡通样本id
     */
    private int cartoonSampleId;
    /**
     * 是否是样本
     */
    private boolean isSample;
    /**
     * 原始文件路径
     */
    private String originalFilePath;
    /**
     * type id
     */
    private int sampleType;
    /**
     * 结果url
     */
    private String resultUrl;
    private ImageView backButton;
    private ImageView retakeIcon;
    private PhotoView originalView;
    private TextView originalLabel;
    private TextView retakeButton;
    private PhotoView resultView;
    private ImageView originalIcon;
    private TextView saveButton;
    private ConstraintLayout rootLayout;
    private ConstraintSet constraintSet;
    /**
     * Set only after the album write succeeds; once true, saveImage shows the already-saved toast
     * and does nothing else.
     */
    private boolean saved = false;

    /**
     * Both stay 0 unless sample mode matches typeId 10 with cartoonSampleId 1 to 5, or typeId 9.
     */
    private int resultImageRes = 0;
    private int resultCartoonRes = 0;

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        if (getIntent() != null) {
            resultUrl = getIntent().getStringExtra("resultUrl");
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            // -1 is the missing-value marker checked below; start and startResult both always put
            // typeId, so it only shows up when the page is launched some other way.
            sampleType = getIntent().getIntExtra("typeId", -1);
            cartoonSampleId = getIntent().getIntExtra("cartoonSampleId", -1);
            isSample = getIntent().getBooleanExtra("isSample", false);
        }
        // Returning here before initViews means no view lookups or listeners run for a page that
        // is already finishing.
        if (sampleType == -1) {
            finish();
            return;
        }
        // initViews must come first, because bindListeners and init both use the view fields and
        // the ConstraintSet that it assigns.
        initViews();
        bindListeners();
        init();
    }

    private void init() {
        if (isSample) {
            // With typeId 10 the cartoonSampleId picks the pair, e.g. start(ctx, 10, 3) shows
            // pub_identify_4_sample_3 and pub_identify_4_sample_cartoon_3; with typeId 9 one fixed
            // pair is used whatever the id.
            switch (sampleType) {
                case 10:
                    switch (cartoonSampleId) {
                        case 1:
                            resultImageRes = AppResources.drawable.pub_identify_4_sample_1;
                            resultCartoonRes = AppResources.drawable.pub_identify_4_sample_cartoon_1;
                            break;
                        case 2:
                            resultImageRes = AppResources.drawable.pub_identify_4_sample_2;
                            resultCartoonRes = AppResources.drawable.pub_identify_4_sample_cartoon_2;
                            break;
                        case 3:
                            resultImageRes = AppResources.drawable.pub_identify_4_sample_3;
                            resultCartoonRes = AppResources.drawable.pub_identify_4_sample_cartoon_3;
                            break;
                        case 4:
                            resultImageRes = AppResources.drawable.pub_identify_4_sample_4;
                            resultCartoonRes = AppResources.drawable.pub_identify_4_sample_cartoon_4;
                            break;
                        case 5:
                            resultImageRes = AppResources.drawable.pub_identify_4_sample_5;
                            resultCartoonRes = AppResources.drawable.pub_identify_4_sample_cartoon_5;
                            break;
                    }
                    break;
                case 9:
                    resultImageRes = AppResources.drawable.pub_identify_4_20_years_old_sample_result;
                    resultCartoonRes = AppResources.drawable.pub_identify_4_60_years_old_sample_result;
                default:
                    break;
            }
            originalView.setImageResource(resultImageRes);
            resultView.setImageResource(resultCartoonRes);
        } else {
            // The result is loaded from the URL by ImageLoader, while the original is decoded from
            // the file path; the original view is left empty when the path is empty or decoding
            // returns null.
            ImageLoader.with(this)
                    .load(resultUrl)
                    .into(resultView);
            if (!StringUtils.isEmpty(originalFilePath)) {
                Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
                if (bitmap != null) {
                    originalView.setImageBitmap(bitmap);
                }
            }
        }

        // An ad for the result scene is requested with no callback, and only when countUse returns
        // true.
        if (EventTracker.getInstance().countUse("special_effects_number_of_use", "SPECIAL_EFFECTS_IS_FIRST_PERMANENT_UNLOCK")) {
            AdRequest adRequest = new AdRequest(this);
            adRequest.setScene("changeface_result_interaction");
            ServiceManager.getAdService().loadAd(adRequest, null);
        }
    }

    private void initViews() {
        backButton = findViewById(AppResources.id.iv_back);
        originalView = findViewById(AppResources.id.iv_original);
        resultView = findViewById(AppResources.id.iv_result);
        retakeIcon = findViewById(AppResources.id.iv_re_take_pic);
        originalIcon = findViewById(AppResources.id.iv_original_icon);
        saveButton = findViewById(AppResources.id.tv_save);
        rootLayout = findViewById(AppResources.id.cl_parent);
        originalLabel = findViewById(AppResources.id.tv_original);
        retakeButton = findViewById(AppResources.id.tv_retake);
        constraintSet = new ConstraintSet();
        // The clone captures the layout's current constraints, so later applyTo calls change only
        // the visibilities that the touch listener sets.
        constraintSet.clone(rootLayout);

        originalView.setZoomable(false);
        resultView.setZoomable(false);
    }

    private void bindListeners() {
        // 点击返回键
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClicked());

        // 点击重拍
        QfqFunctionUtil.setClickEvent(retakeIcon, () -> exitPage());
        // 点击保存
        QfqFunctionUtil.setClickEvent(saveButton, () -> onRetakeClicked());

        // The icon and the label share one listener, so pressing either one shows the original
        // image.
        TouchUtils.setOnTouchListener(originalIcon, touchListener);
        TouchUtils.setOnTouchListener(originalLabel, touchListener);
    }

    // 按下时显示原图，松开后恢复显示结果图
    public TouchUtils.OnTouchUtilsListener touchListener = new TouchUtils.OnTouchUtilsListener() {

        @Override
        public boolean onDown(View view, int x, int y, MotionEvent event) {
            // On press the original is shown and the result hidden; returning true consumes the
            // touch so that onStop fires on release.
            constraintSet.setVisibility(originalView.getId(), View.VISIBLE);
            constraintSet.setVisibility(resultView.getId(), View.INVISIBLE);
            constraintSet.applyTo(rootLayout);
            return true;
        }

        @Override
        public boolean onStop(View view, int x, int y, int maxX, int maxY, int startX, int startY, int timerSurplus, MotionEvent event) {
            // On release the visibilities are swapped back, so the result image is the resting
            // state.
            constraintSet.setVisibility(originalView.getId(), View.INVISIBLE);
            constraintSet.setVisibility(resultView.getId(), View.VISIBLE);
            constraintSet.applyTo(rootLayout);
            return true;
        }

        @Override
        public boolean onMove(View view, int touchMoveX, int touchMoveY, int initialMovementX, int initialMovementY, int timerSurplus, int startX, int startY, MotionEvent event) {
            // Moves are not consumed, so dragging does not change which image is shown.
            return false;
        }
    };

    private void onBackClicked() {
        finish();
    }

    @Override
    public int getBarColor() {
        return getColor(AppResources.color.pub_identify_ff151515);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_transform_result;
    }

    /**
     * Sample mode: isSample is forced true, and a null context is ignored without starting
     * anything.
     */
    public static void start(Context context, int typeId, int cartoonSampleId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SampleResultActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("isSample", true);
        intent.putExtra("cartoonSampleId", cartoonSampleId);
        context.startActivity(intent);
    }

    /**
     * Result mode: isSample is not put and reads as false, and cartoonSampleId reads as -1, which
     * this mode never uses.
     */
    public static void startResult(Context context, String result, String originalFilePath, int typeId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SampleResultActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("resultUrl", result);
        intent.putExtra("originalFilePath", originalFilePath);
        context.startActivity(intent);
    }

    /**
     * 点击保存：有权限时直接保存，否则先提示申请权限
     */
    private void onRetakeClicked() {
        // This handler is bound to the save button: it saves straight away when storage access is
        // granted, and otherwise asks through the dialog.
        if (checkStoragePermission()) {
            saveImage();
        } else {
            showTipDialog();
        }
    }

    private void exitPage() {
        finish();
    }


    private StoragePermissionDialog tipDialog;

    /**
     * 显示权限提示窗口
     */
    private void showTipDialog() {
        // The dialog and its callback are created once and reused; the callback saves only when
        // permission was granted.
        if (tipDialog == null) {
            tipDialog = new StoragePermissionDialog();
            tipDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean granted) {
                    if (granted) { // 同意后
                        saveImage();
                    }
                }
            });
        }
        // Skips showing when the fragment manager is destroyed or the dialog is already added,
        // which keeps repeated taps from adding it twice.
        if (!getSupportFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
            tipDialog.showWithClassName(getSupportFragmentManager());
        }
    }

    private boolean checkStoragePermission() {
        String[] permissions;
        // From Android 13 the check is READ_MEDIA_IMAGES; older versions check the STORAGE group
        // from PermissionConstants.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        // An empty or null permission list counts as not granted, which sends the user to the
        // dialog.
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        return PermissionUtils.isGranted(permissions);
    }

    /**
     * 保存结果图片
     */
    private void saveImage() {
        if (saved) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_saved));
            return;
        }
        // The loading indicator is dismissed in saveToAlbum, which every sample save and every
        // started download reaches.
        showDefaultLoading();
        if (isSample) {
            // Sample mode decodes the cartoon drawable on the calling thread and saves it
            // directly.
            saveToAlbum(ImageUtils.getBitmap(resultCartoonRes));
        } else {
            if (!StringUtils.isEmpty(resultUrl)) {
                // The download runs on an IO thread; a failure passes null on, so the user sees
                // the missing-image toast and loading is still dismissed.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        return ImageDownloader.downloadBitmap(resultUrl);
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        saveToAlbum(result);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        saveToAlbum(null);
                    }
                });
            }
        }
    }

    private void saveToAlbum(Bitmap bitmap) {
        if (bitmap != null) {
            // save2Album returns null on failure, in which case saved stays false, no success
            // toast is shown, and a later tap can try again.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null) {
                saved = true;
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("已保存图片到相册");
            }
        } else {
            ToastUtils.showShort("图片不存在");
        }
        dismissLoading();
    }

    private void showAdIfNeeded() {
        // VIP users get no ad; otherwise typeId 10 maps to back_interaction, 9 to
        // changeface_result_interaction, and any other type leaves scene null, so no request is
        // made.
        if (VipManager.getInstance().checkVipValid()) {
            return;
        }
        String scene = null;
        if (sampleType == 10) {
            //返回插屏
            scene = "back_interaction";
        } else if (sampleType == 9) {
            //结果页面插屏
            scene = "changeface_result_interaction";
        }
        if (ServiceManager.getSdkInfoService().isEnabled() && !StringUtils.isEmpty(scene)) {
            AdRequest adRequest = new AdRequest(this);
            adRequest.setScene(scene);
            ServiceManager.getAdService().loadAd(adRequest, AdClickHandler.INSTANCE);
        }
    }

}
