/*
 * Runs the camera-based identification screen for fruit and vegetables, plants, animals and cars,
 * chosen by identifyType (3, 4, 5, 6). A photo comes either from the camera callback or from the
 * album in onActivityResult, goes into the crop view, and on confirm the framed region is shown in
 * displayImageView. That image is saved as JPEG to picFile, compressed, a token is refreshed if
 * needed, and it is sent for identification with a parser matching the type; a usable result is
 * stored under a per-type key before the result screen opens. The isProcessing flag guards this
 * chain: it is set once at the start and cleared on every failure and when identification answers.
 * The screen switches between a capture mode and a crop mode through showCaptureView and
 * showCropView.
 */
package app.identify;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import custom.ui.common.widget.view.StyledTextView;
import app.scanner.identify.R;
import app.dialog.LoadingDialogActivity;
import gartabex.wdukvacgt7.rrxpqr1.error.IdentifyException;
import app.api.model.bean.LanguageOption;
import app.api.model.bean.ocr.BaseResult;
import app.api.model.bean.ocr.CarResult;
import app.api.model.bean.ocr.FruitResult;
import app.api.model.bean.ocr.PlantResult;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.idcard.camera.overlay.CameraView;
import crop.frame.view.CropView;
import crop.frame.view.OverlayView;

import app.toolkit.CallbackDefaults;
import app.toolkit.ImageCompressor;
import app.toolkit.ChickenApi;

import app.popup.LanguagePopup;

import app.parse.BaikeResultParser;
import app.parse.ImageResultParser;
import app.parse.ResponseParser;
import app.parse.SimpleResultParser;

import app.api.ServiceManager;

import app.history2.AccessTokenManager;
import app.history2.ScanFeatureManager;
import app.history2.ImagePicker;

import app.camera2.CameraController;

import app.callback4.ResultCallback;
import app.callback4.SimpleCallback;

import ad.tracking.AdCallbacks;
import ad.tracking.StateListener;

import app.dialog3.AdRequest;

import callback.PermissionCallback;

import app.compress.FileNameCallback;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Screen with two visual modes: capture (camera preview, type bar, back, flash, album) and crop
 * (crop view with overlay frame, rotate, confirm and cancel). The selected identification type is
 * stored in identifyType and can change at any time through the radio group.
 */
public class IdentifyCameraActivity extends LoadingDialogActivity {

    private static final String TAG = IdentifyCameraActivity.class.getSimpleName();

    // 当前识别类型：2 文字，3 果蔬，4 植物，5 动物，6 车型
    private int identifyType = -1;
    // 文件
    private File picFile;

    //图片显示来源是否是桌面小部件
    private boolean fromWidget;
    //是否是桌面工具
    private boolean fromDailyTool;

    /**
     * Holds the capture controls; it is hidden while a picture is being cropped.
     */
    private ConstraintLayout takePictureContainer;

    private TextView guideStepText;

    private ImageView backButton;

    // 相机
    private CameraView cameraView;
    private ImageView lightButton;
    private ImageView takePhotoButton;
    private ImageView displayImageView;
    private CropView cropView;
    private OverlayView overlayView;

    /**
     * Holds the crop controls; it is toggled with INVISIBLE rather than GONE, so it keeps its
     * measured size while hidden.
     */
    private ConstraintLayout cropContainer;

    private HorizontalScrollView horizontalScrollView;
    private RadioGroup typeRadioGroup;

    private Handler handler = new Handler();

    // 广告引导层
    private StyledTextView watchAdTip;
    private ConstraintLayout bottomLayout;
    /**
     * Working copy of bottomLayout's constraints, cloned once in initViews, so that the ad tip's
     * visibility can be changed and reapplied to the whole layout.
     */
    private ConstraintSet bottomConstraintSet;


    private LanguagePopup languagePopup;
    private List<LanguageOption> languageOptions;
    private LinearLayout languageLayout;

    private TextView languageText;
    private ImageView arrowView;
    /**
     * Toggled by each tap on the language row; the popup's dismiss callback resets it to false so
     * the next tap opens the popup again.
     */
    private boolean languageShown;
    /**
     * Position in languageOptions of the selected option; it also equals that option's type
     * because initLanguageOptions sets type to the list index.
     */
    private int languageIndex = 0;
    /**
     * Order fixes each option's type index; index 0 is the preselected option and the one
     * showCaptureView falls back to.
     */
    private String[] languageCodes = {"CHN_ENG", "ENG", "POR",
            "FRE", "GER", "ITA", "SPA",
            "RUS", "JAP", "KOR"};

    private StoragePermissionDialog albumPermissionDialog;
    /**
     * Type ids whose buttons are shown; it comes from the intent, and when absent showTypeButtons
     * falls back to the plant and animal set.
     */
    private int[] typeIds;
    /**
     * Set when the save, compress and identify chain starts; a second confirm while it is true
     * does not start another run.
     */
    private boolean isProcessing;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_identify_camera;
    }

    /**
     * Order matters: parseIntent must run first because every later step reads identifyType, and
     * the views must exist before the type buttons and listeners are set up.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        parseIntent();
        String msg1 = "identifyType--->" + identifyType;

        // -1 means the intent carried no usable type, for example an appWidget launch whose bundle
        // lacks IDENTIFY_TYPE; type 2 (text) is not served by this screen, so both end it at once.
        if (identifyType == -1 || identifyType == 2) {
            // 跳转来源不对，直接关闭
            finish();
            return;
        }

        initViews();
        // 显示不同类型的按钮
        showTypeButtons();
        // This runs before setupListeners, so checking the radio here does not fire the change
        // listener on first launch.
        checkTypeRadio();
        setupListeners();
        // picFile is assigned only here, after the views exist; the save step writes to it.
        init();
    }

    @Override
    public boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    public int getStatusBarColorRes() {
        return 0;
    }

    private void init() {

        initLanguageOptions();

        picFile = CallbackDefaults.getPicFile(this);

        updateGuideVisibility();
    }

    /**
     * Only makes buttons visible; ids other than 3 to 6 are ignored, and buttons for unlisted ids
     * keep whatever visibility the layout gives them.
     */
    private void showTypeButtons() {
        if (typeIds == null) {
            typeIds = ScanFeatureManager.plantAndAnimalTypeIds;
        }
        for (int typeId : typeIds) {
            if (typeId == 3) {
                typeRadioGroup.findViewById(R.id.rb_fruit).setVisibility(View.VISIBLE);
            } else if (typeId == 4) {
                typeRadioGroup.findViewById(R.id.rb_plant).setVisibility(View.VISIBLE);
            } else if (typeId == 5) {
                typeRadioGroup.findViewById(R.id.rb_animal).setVisibility(View.VISIBLE);
            } else if (typeId == 6) {
                typeRadioGroup.findViewById(R.id.rb_car).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Checks the button matching identifyType; for a type with no button (for example -1) nothing
     * is checked but the scroll still runs. When called from onNewIntent the listener is already
     * installed, so check also fires onCheckedChanged, which sets the same type and refreshes the
     * guide and bottom bar.
     */
    private void checkTypeRadio() {
        switch (identifyType) {
            case 6:
                typeRadioGroup.check(R.id.rb_car);
                break;
            case 5:
                typeRadioGroup.check(R.id.rb_animal);
                break;
            case 4:
                typeRadioGroup.check(R.id.rb_plant);
                break;
            case 3:
                typeRadioGroup.check(R.id.rb_fruit);
                break;
        }
        scrollToSelectedType();
    }


    private void setupListeners() {
        // Maps the checked button back to a type; an unknown id leaves identifyType as it was, and
        // the guide text, ad tip and scroll position are refreshed for the new type.
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_fruit) {
                    identifyType = 3;
                } else if (checkedId == R.id.rb_plant) {
                    identifyType = 4;
                } else if (checkedId == R.id.rb_animal) {
                    identifyType = 5;
                } else if (checkedId == R.id.rb_car) {
                    identifyType = 6;
                }
                String msg = "identifyType--->" + identifyType;

                scrollToSelectedType();

                updateGuideVisibility();
                updateBottomBar();
            }
        });

        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());

    }

    /**
     * The statistics event is sent only when a title exists for the current type; the screen
     * closes either way.
     */
    private void onBackClick() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(identifyTitle)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", identifyTitle).params("use_function_desc", "clickback").send();
        }
        finish();
    }

    /**
     * Posted so that it runs after layout, when the checked button has a real width and x
     * position.
     */
    private void scrollToSelectedType() {
        typeRadioGroup.post(this::scrollToChecked);
    }

    /**
     * If the checked button fits entirely within the screen width when the bar starts at 0, the
     * bar scrolls back to 0; otherwise it scrolls to the button's left edge. Example with a 1080
     * px screen: x = 300, width = 200 gives 500, so scroll to 0; x = 900, width = 200 gives 1100,
     * so scroll to 900.
     */
    private void scrollToChecked() {
        View view = findViewById(typeRadioGroup.getCheckedRadioButtonId());
        if (view != null) {
            int width = view.getWidth();
            int x = (int) view.getX();
            if (x + width < ScreenUtils.getScreenWidth()) {
                x = 0;
            }
            if (horizontalScrollView != null) {
                horizontalScrollView.smoothScrollTo(x, (int) horizontalScrollView.getY());
            }
        }
    }

    /**
     * Hides both the capture and the crop controls and turns the flash off, leaving neither mode
     * visible.
     */
    private void resetViews() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        horizontalScrollView.setVisibility(View.GONE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches to crop mode, turning the flash off first so the icon matches the camera state. The
     * overlay is resized from its own measured size and redrawn so the crop frame matches the
     * current view size.
     */
    private void showCropView() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        horizontalScrollView.setVisibility(View.GONE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.VISIBLE);
        overlayView.setSize(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate();

        // The language row is shown only for type 2; for the types this screen accepts it stays
        // hidden.
        if (identifyType == 2) {
            if (languageLayout != null) {
                languageLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (languageLayout != null) {
                languageLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns to capture mode and resets the language choice to option 0. languageOptions must
     * already be filled by initLanguageOptions, or get() here would fail.
     */
    private void showCaptureView() {
        updateFlashIcon();
        backButton.setVisibility(View.VISIBLE);
        horizontalScrollView.setVisibility(View.VISIBLE);
        takePictureContainer.setVisibility(View.VISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);

        if (languagePopup != null) {
            languagePopup.hide();
        }
        // The old option is deselected before the index changes, so only one option stays flagged
        // as selected.
        languageOptions.get(languageIndex).setSelect(false);
        languageText.setText(getResources().getString(R.string.pub_identify_default_language));
        languageIndex = 0;
        languageOptions.get(languageIndex).setSelect(true);
    }

    /**
     * Looks up the views and attaches their listeners; the picture callback can be set only after
     * cameraView has been looked up.
     */
    private void initViews() {
        typeRadioGroup = findViewById(R.id.rg_parent);
        horizontalScrollView = findViewById(R.id.horizontal_scroll_view);
        backButton = findViewById(R.id.iv_back);

        takePictureContainer = findViewById(R.id.take_picture_container);
        cameraView = findViewById(R.id.camera_view);
        setTakePictureCallback();

        lightButton = findViewById(R.id.light_button);
        lightButton.setOnClickListener(flashClickListener);

        takePhotoButton = findViewById(R.id.take_photo_button);
        findViewById(R.id.album_button).setOnClickListener(albumClickListener);
        takePhotoButton.setOnClickListener(takePhotoClickListener);

        displayImageView = findViewById(R.id.display_image_view);
        findViewById(R.id.ll_rotate).setOnClickListener(rotateClickListener);
        cropView = findViewById(R.id.crop_view);

        cropContainer = findViewById(R.id.crop_container);
        overlayView = findViewById(R.id.overlay_view);

        cropContainer.findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);
        cropContainer.findViewById(R.id.ll_cancel).setOnClickListener(cancelClickListener);
        languageText = cropContainer.findViewById(R.id.tv_language_type);
        arrowView = cropContainer.findViewById(R.id.iv_arrow);
        languageLayout = cropContainer.findViewById(R.id.ll_language_type);
        languageLayout.setOnClickListener(languageClickListener);

        guideStepText = takePictureContainer.findViewById(R.id.tv_guide_step_one);

        watchAdTip = findViewById(R.id.tv_watch_ad_tip);
        bottomLayout = findViewById(R.id.cl_bottom);
        // Clones the layout's current constraints so updateBottomBar can change only the ad tip's
        // visibility and reapply the rest unchanged.
        bottomConstraintSet = new ConstraintSet();
        bottomConstraintSet.clone(bottomLayout);
        updateBottomBar();
    }

    /**
     * The ad tip is visible only when the SDK info service exists and reports that the tip should
     * show; otherwise it is GONE, so the other bottom views take its space.
     */
    private void updateBottomBar() {
        if (ServiceManager.getSdkInfoService() != null && ServiceManager.getSdkInfoService().shouldShowAdTip()) {
            bottomConstraintSet.setVisibility(watchAdTip.getId(), View.VISIBLE);
        } else {
            bottomConstraintSet.setVisibility(watchAdTip.getId(), View.GONE);
        }
        bottomConstraintSet.applyTo(bottomLayout);
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is checked; below that the storage permission
     * group is checked. With permission the picker opens directly, otherwise the explanatory
     * permission dialog is shown first.
     */
    private View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] pers = null;
            if (Build.VERSION.SDK_INT >= 33) {
                pers = new String[]{"android.permission.READ_MEDIA_IMAGES"};
            } else {
                pers = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
            }
            if (pers != null && pers.length > 0) {
                if (PermissionUtils.isGranted(pers)) {
                    ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                } else {
                    showAlbumPermissionDialog();
                }
            }
        }
    };

    // 闪光灯模式：0 关闭，1 打开
    private View.OnClickListener flashClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any mode other than 0 is switched to 0, so repeated taps alternate between 0 and 1.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            updateFlashIcon();
        }
    };

    /**
     * Only mode 1 shows the on icon; every other value shows off.
     */
    private void updateFlashIcon() {
        int flashMode = cameraView.getFlashMode();
        if (flashMode == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);

        }
    }

    /**
     * The popup is created once, on first open, with the application context, and then reused. A
     * selection moves the selected flag from the old option to the new one and shows the chosen
     * option's name.
     */
    private View.OnClickListener languageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            languageShown = !languageShown;
            if (languageShown) {
                if (languagePopup == null) {
                    languagePopup = new LanguagePopup(getApplicationContext());
                    languagePopup.setListener(new LanguagePopup.SelectionListener() {
                        @Override
                        public void onSelected(LanguageOption languageOption) {
                            if (languageOption != null) {
                                languageOptions.get(languageIndex).setSelect(false);
                                // getType equals the option's list position (see
                                // initLanguageOptions), so it can be used directly as the index.
                                languageIndex = languageOption.getType();
                                languageOptions.get(languageIndex).setSelect(true);
                                languageText.setText(languageOption.getCNName());
                            }
                        }

                        @Override
                        public void dismiss() {
                            languageShown = false;
                        }
                    });
                }
                // The popup is anchored to the language row and given the row's measured width.
                languagePopup.show(languageLayout, languageOptions, languageLayout.getMeasuredWidth());
            } else {
                if (languagePopup != null) {
                    languagePopup.hide();
                }
            }
        }
    };

    /**
     * Reports the event first; the captured bitmap arrives later through the callback registered
     * in setTakePictureCallback.
     */
    private View.OnClickListener takePhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reportPhotograph();

            cameraView.takePicture();
        }
    };

    private void reportPhotograph() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(identifyTitle)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", identifyTitle).params("use_function_desc", "photograph").send();
        }
    }

    /**
     * Reports the retake, drops the bitmap from the crop view, and returns to capture mode, which
     * also resets the language choice.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(IdentifyCameraActivity.this, identifyType);
            if (!StringUtils.isEmpty(identifyTitle)) {
                QfqStatistics.create("scan_use_function").params("use_function_category", identifyTitle).params("use_function_desc", "chongPai").send();
            }

            cropView.setBitmap(null);
            showCaptureView();
        }
    };

    /**
     * Crops the part of the image inside the overlay frame. The result is put into
     * displayImageView because saveBitmapToFile reads the bitmap from there.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(IdentifyCameraActivity.this, identifyType);
            if (!StringUtils.isEmpty(identifyTitle)) {
                QfqStatistics.create("scan_use_function").params("use_function_category", identifyTitle).params("use_function_desc", "complete").send();
            }

            Rect rect = overlayView.getFrameRect();
            Bitmap cropImage = cropView.crop(rect);
            displayImageView.setImageBitmap(cropImage);
            resetFlashAndSave();
        }
    };

    /**
     * The flash is turned off before saving so it is off when the screen later returns to capture
     * mode.
     */
    private void resetFlashAndSave() {
        cameraView.setFlashMode(0);
        updateFlashIcon();
        saveBitmapToFile();
    }

    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            displayImageView.setImageBitmap(null);
            showCaptureView();
        }
    };

    /**
     * Each tap turns the image in the crop view by another 90 degrees.
     */
    private View.OnClickListener rotateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cropView.rotate(90);
        }
    };

    /**
     * The captured bitmap goes straight into the crop view, and the screen switches to crop mode.
     */
    private void setTakePictureCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(
                    new CameraController.PictureCallback() {
                        @Override
                        public void onPictureTaken(Bitmap bitMap, int orientation) {
                            takePictureContainer.setVisibility(View.INVISIBLE);

                            cropView.setBitmap(bitMap);

                            showCropView();
                        }
                    }
            );
        }
    }

    /**
     * The loading dialog is shown before the busy check, so a repeated call shows it again but
     * does not start a second job. The background task casts the drawable to BitmapDrawable, so
     * displayImageView must hold a bitmap set by confirm.
     */
    private void saveBitmapToFile() {
        showDefaultLoading();
        if (isProcessing) {
            return;
        }
        isProcessing = true;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                Drawable drawable = displayImageView.getDrawable();
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                return ImageUtils.save(bitmap, picFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A null or false save result is handled like a thrown failure: toast, flag
                // cleared, loading dismissed.
                if (result != null && result) {
                    compressImage();
                } else {
                    ToastUtils.showShort("识别失败");
                    isProcessing = false;
                    dismissLoading();
                }
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("识别失败");
                isProcessing = false;
                dismissLoading();
            }
        });
    }

    /**
     * Compresses picFile into the app's files directory. The rename callback gives every output
     * the same fixed name, so each run overwrites the previous compressed file.
     */
    private void compressImage() {
        ImageCompressor.compress(this, picFile, getFilesDir().getAbsolutePath(), new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File compressedFile) {
                // Only a non-null compressed file moves on to the token step.
                if (compressedFile != null) {
                    String msg = "压缩后的图片路径:" + compressedFile.getAbsolutePath();
                    identifyWithToken();
                }
            }

            @Override
            public void error(Throwable e) {
                isProcessing = false;
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                dismissLoading();
            }
        }, new FileNameCallback() {
            @Override
            public String rename(String compressedPath) {
                return "pic" + ".jpg";
            }
        });
    }

    /**
     * The token is requested only when the manager reports that it needs a refresh, using the same
     * id 2 for both calls. A failed request clears the busy flag and hides loading without a
     * message, and the user stays in crop mode.
     */
    private void identifyWithToken() {
        if (AccessTokenManager.getInstance().needsRefresh(2)) {
            AccessTokenManager.getInstance().requestToken(2, new SimpleCallback() {

                @Override
                public void success() {
                    identify();
                }

                @Override
                public void error() {
                    dismissLoading();
                    isProcessing = false;
                }

            });
        } else {
            identify();
        }
    }

    /**
     * Picks the parser for the type: 3 uses SimpleResultParser, 4 and 5 share BaikeResultParser, 6
     * uses ImageResultParser. Any other type, such as 2, leaves the parser null and stops with a
     * toast after resetting the busy state.
     */
    private <T extends BaseResult> void identify() {
        ResponseParser responseParser = null;

        if (identifyType == 3) {
            responseParser = new SimpleResultParser();
        } else if (identifyType == 4 || identifyType == 5) {
            responseParser = new BaikeResultParser();
        } else if (identifyType == 6) {
            responseParser = new ImageResultParser();

        }
        if (responseParser == null) {
            ToastUtils.showShort("未知识别类型");
            isProcessing = false;
            dismissLoading();
            return;
        }

        // The image path comes from the same CallbackDefaults.getPicFile call that set picFile in
        // init.
        ScanFeatureManager.getInstance().identifyImage(identifyType, CallbackDefaults.getPicFile(this).getAbsolutePath(), responseParser, new ResultCallback<T>() {

            @Override
            public void onSuccess(T t) {
                // Success needs both the class expected for the type and at least one result. A
                // result of a different class falls through without a toast, but the screen still
                // resets below.
                boolean handleSuccess = false;
                if (identifyType == 3) {
                    if (t instanceof FruitResult) {
                        FruitResult fruitResult = (FruitResult) t;
                        // A count of zero or less means nothing was recognised, so the user gets a
                        // message and no result screen.
                        if (fruitResult.getResult_num() <= 0) {
                            ToastUtils.showShort("未识别到任何果蔬");
                        } else {
                            handleSuccess = true;
                            // 保存数据
                            ChickenApi.getInstance().put("IDENTIFY_FRUIT_DATA", fruitResult);
                        }
                    }
                } else if (identifyType == 4 || identifyType == 5) {
                    if (t instanceof PlantResult) {
                        PlantResult plantResult = (PlantResult) t;
                        // Plants and animals both arrive as PlantResult; the type chooses the
                        // storage key and the wording of the empty-result message.
                        if (plantResult.getResult() == null || plantResult.getResult().size() <= 0) {
                            ToastUtils.showShort("未识别到任何" + (identifyType == 4 ? "植物" : "动物"));
                        } else {
                            handleSuccess = true;
                            // 保存数据
                            if (identifyType == 4) {
                                ChickenApi.getInstance().put("IDENTIFY_PLANT_DATA", plantResult);
                            } else if (identifyType == 5) {
                                ChickenApi.getInstance().put("IDENTIFY_ANIMAL_DATA", plantResult);
                            }
                        }
                    }
                } else if (identifyType == 6) {
                    if (t instanceof CarResult) {
                        CarResult carResult = (CarResult) t;
                        if (carResult.getResult() == null || carResult.getResult().size() <= 0) {
                            ToastUtils.showShort("未识别到任何车型");
                        } else {
                            handleSuccess = true;
                            // 保存数据
                            ChickenApi.getInstance().put("IDENTIFY_CAR_DATA", carResult);
                        }
                    }
                }

                // The result is stored before the next screen starts, and that screen receives the
                // type plus a save flag that is the inverse of fromDailyTool.
                if (handleSuccess) {
                    reportShowResult();
                    // 跳转页面
                    Intent intent = new Intent(IdentifyCameraActivity.this, IdentifyResultActivity2.class);
                    intent.putExtra("IDENTIFY_TYPE", identifyType);
                    intent.putExtra("isShowSaveFunction", !fromDailyTool);

                    startActivity(intent);
                }
                // Whether or not something was recognised, every success response clears the busy
                // flag and returns to capture mode.
                isProcessing = false;
                dismissLoading();
                // 重置拍照视图
                showCaptureView();
            }

            @Override
            public void onFailure(IdentifyException e) {
                // On failure the crop mode stays, so the user can confirm again; a non-null
                // exception shows its code and message, and a null one shows a generic
                // request-failure text.
                if (e != null) {
                    String errorMsg = "errorCode:" + e.getError_code()
                            + ",errorMessage:" + e.getError_msg();
                    ToastUtils.showShort(errorMsg);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                }
                isProcessing = false;
                dismissLoading();
            }
        });
    }

    private void reportShowResult() {
        String identifyTitle = ScanFeatureManager.getInstance().getIdentifyTitle(this, identifyType);
        if (!StringUtils.isEmpty(identifyTitle)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", identifyTitle).params("use_function_desc", "showResult").send();
        }
    }

    /**
     * Reads the launch extras; a missing type defaults to -1 and a missing type list leaves
     * typeIds null. For an appWidget launch, the type inside dataBundle replaces the top-level
     * one, and a widget event is sent only for types 4 and 5; a shortcut launch only sets
     * fromWidget.
     */
    private void parseIntent() {
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);

            fromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
            typeIds = getIntent().getIntArrayExtra("typeIds");

            String source = getIntent().getStringExtra("source");
            if (!StringUtils.isEmpty(source)) {
                switch (source) {
                    case "shortcut":
                        fromWidget = true;
                        break;
                    case "appWidget":
                        fromWidget = true;
                        Bundle bundle = getIntent().getBundleExtra("dataBundle");
                        if (bundle != null) {
                            // A bundle without IDENTIFY_TYPE gives -1, which neither widget case
                            // matches, so no event is sent.
                            identifyType = bundle.getInt("IDENTIFY_TYPE", -1);
                            String eventParam = null;
                            switch (identifyType) {
                                case 5:
                                    eventParam = getResources().getString(R.string.pub_identify_animal);
                                    break;
                                case 4:
                                    eventParam = getResources().getString(R.string.pub_identify_plant);
                                    break;
                            }
                            if (!StringUtils.isEmpty(eventParam)) {
                                QfqStatistics.create("touchWidgets_function").params("touchWidgets_function_type", eventParam).send();
                            }

                        }
                        break;
                }
            }

        }
    }

    /**
     * A type without a guide key never shows the guide. With a key, MMKV returns the default true
     * until false is stored under that key, so the guide keeps appearing until then.
     */
    private void updateGuideVisibility() {
        // 是否已经展示过
        String guideKey = ScanFeatureManager.getInstance().getGuideKey(identifyType);
        boolean showGuide = false;
        if (!StringUtils.isEmpty(guideKey)) {
            showGuide = MMKV.defaultMMKV().decodeBool(guideKey, true);
        }

        if (showGuide) {
            guideStepText.setVisibility(View.VISIBLE);
            showGuideText();
        } else {
            guideStepText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A type with no case leaves the guide text as it was; type 2 has text even though initContent
     * rejects it.
     */
    private void showGuideText() {
        String guideText = null;
        switch (identifyType) {
            case 3:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_fruit);
                break;
            case 4:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_plant);
                break;
            case 5:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_animal);
                break;
            case 6:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_car);
                break;
            case 2:
                guideText = getResources().getString(R.string.pub_identify_guide_step_one_word);
                break;
        }
        if (!StringUtils.isEmpty(guideText)) {
            guideStepText.setText(guideText);
        }
    }

    /**
     * Reuses the running screen for a new launch: it parses the new extras, returns to capture
     * mode, checks the matching type and refreshes the ad tip and guide. Unlike initContent, it
     * does not close the screen for type -1 or 2.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();

        showCaptureView();

        checkTypeRadio();
        updateBottomBar();

        updateGuideVisibility();

        // Clearing the intent makes any later parseIntent skip its work, because getIntent then
        // returns null.
        setIntent(null);
    }

    @Override
    public void onStart() {
        // The camera opens whenever the activity resumes, and onPause releases it.
        super.onStart();
    }

    /**
     * The null check covers the case where initContent finished early and never looked up the
     * views.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Portrait is locked on every API level except 26 and 27 (above N_MR1 and below P).
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

        } else {
            ScreenUtils.setPortrait(this);
        }
    }

    @Override
    public void onDestroy() {
        // The shared first-use LiveData is set to true when this screen is destroyed.
        ScanFeatureManager.getInstance().isFirstUseLiveData.setValue(true);
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4000 carries an image picked from the album. With RESULT_OK, data is expected to be
        // non-null; the image is loaded from its resolved file path into the crop view.
        if (requestCode == 4000) {
            if (resultCode == Activity.RESULT_OK) {
                String filePath = getRealPathFromUri(data.getData());
                Bitmap bitmap = ImageUtils.getBitmap(filePath);

                cropView.setBitmap(bitmap);
                showCropView();
            }
        } else if (requestCode == 3000) {
            // 3000 re-checks the album permission on return and opens the picker only if it is now
            // granted, using the same API 33 split as the album button.
            if (Build.VERSION.SDK_INT >= 33) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePicker.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                    ImagePicker.getInstance().pickImage(this);
                }
            }

        } else if (requestCode == 3000) {
            if (resultCode == 3001) {
                saveBitmapToFile();
            }
        } else if (requestCode == 30001) {
            if (PermissionUtils.isGranted(PermissionConstants.CAMERA)) {
                if (cameraView != null) {
                    cameraView.startPreview();
                }
            }
        }
    }

    /**
     * When an ad service exists, loading stays up until the ad shows, and saving starts once the
     * ad is done whatever its success flag; without the service, saving starts at once.
     */
    private void showResultAd() {
        if (ServiceManager.getAdService() != null) {

            AdRequest adRequest = new AdRequest(this);
            adRequest.setAdName("view_results_interaction");

            showDefaultLoading();

            ServiceManager.getAdService().showAd(adRequest, new AdCallbacks.AdListener2() {
                @Override
                public void onResponse(boolean success, String msg) {
                    // Inside these callbacks, this refers to the anonymous listener, not the
                    // activity.
                    StateListener.onResponse(this, success, msg);
                }

                @Override
                public void onError(int code, String msg) {
                    StateListener.onError(this, code, msg);
                }

                @Override
                public void onSkip() {
                    StateListener.onSkip(this);
                }

                @Override
                public void onAdShow() {
                    dismissLoading();
                }

                @Override
                public void onAdDone(boolean success) {
                    saveBitmapToFile();
                }

                @Override
                public void onAdClicked() {
                    StateListener.onAdClicked(this);
                }
            });
        } else {
            saveBitmapToFile();
        }

    }

    /**
     * Resolves a content Uri to a file path. If the query throws or gives no cursor, the Uri's own
     * path is used; otherwise the DATA column of the first row is read, and the cursor is always
     * closed.
     */
    private String getRealPathFromUri(Uri uri) {
        String result = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            result = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                // If the DATA column is missing, the index is -1, getString throws, the exception
                // is caught and the result stays null.
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 800 is the camera permission request: a grant starts the preview, and a denial or empty
        // result shows a toast.
        if (requestCode == 800) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cameraView != null) {
                    cameraView.startPreview();
                }
            } else {
                ToastUtils.showShort("本功能需要相机权限");
            }
        }
    }

    /**
     * The dialog is built once with a callback that opens the picker when all permissions are
     * granted. It is not shown when the fragment manager is destroyed or the dialog is already
     * added, which prevents adding the same fragment twice.
     */
    private void showAlbumPermissionDialog() {
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean allSuccess) {
                    if (allSuccess) {
                        ImagePicker.getInstance().pickImage(IdentifyCameraActivity.this);
                    }
                }
            });

        }
        if (getSupportFragmentManager().isDestroyed() || albumPermissionDialog.isAdded()) {

        } else {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    /**
     * Rebuilds the option list on every call; clear() prevents duplicates when it runs again.
     * Option i gets code languageCodes[i] and type i, and only option 0 starts out selected.
     */
    private void initLanguageOptions() {
        if (languageOptions == null) {
            languageOptions = new ArrayList<>();
        }
        languageOptions.clear();

        for (int i = 0; i < languageCodes.length; i++) {
            LanguageOption languageOption = new LanguageOption();
            if (i == 0) {
                languageOption.setSelect(true);
            }
            languageOption.setValue(languageCodes[i]);
            languageOption.setType(i);
            languageOptions.add(languageOption);
        }
    }

}
