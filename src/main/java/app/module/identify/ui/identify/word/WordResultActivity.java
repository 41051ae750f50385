/*
 * Shows the recognised text for a captured picture and lets the user copy it and save it to
 * history. initData takes a GeneralResultBean from ChickenApi, then builds the views, wires the
 * clicks and fills the screen from the shared picture file and the recognised lines. A save runs
 * in a fixed chain: saveResultImage, then a permission check (direct, through
 * StoragePermissionDialog, or on return from settings), then saveImageToStorage copies the picture
 * on an IO thread, then saveRecord inserts an AlbumRecord into the history DAO. The saving and
 * saved flags are shared across that chain. Back and continue both leave through exitWithResult.
 */
package app.module.identify.ui.identify.word;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import app.activity.BaseActivity;
import app.module.identify.R;
import app.api.model.bean.ocr.GeneralResultBean;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import app.identify.dialog.IdentifySaveDialog;
import app.identify.dialog.IdentifySaveSuccessDialog;
import app.home.fragment.WordResultFragment;
import app.identify.PhotoViewActivity;
import com.app.identify.ui.widget.AppBarStateListener;
import callback.PermissionCallback;
import dao.IdentifyRecordItemDao;
import app.data.AlbumRecord;
import app.history2.HistoryDbManager;
import app.history2.ScanFeatureManager;
import app.toolkit.CallbackDefaults;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WordResultActivity extends BaseActivity {

    /**
     * True from the moment saveResultImage starts a save until the chain ends, so repeated taps
     * cannot start a second copy or insert. Every failure branch resets it, and so does the record
     * callback.
     */
    private boolean saving = false;

    private WordResultFragment resultFragment;

    /**
     * Written on the IO thread by saveImageToStorage and read afterwards by saveRecord() as the
     * record's cover path, so it must be set before saveRecord runs.
     */
    private String savedFilePath;
    private StoragePermissionDialog albumPermissionDialog;
    private AppBarLayout appBarLayout;
    /**
     * Holds only the settled EXPANDED or COLLAPSED state. It starts as EXPANDED to match the
     * initial layout, and toggleAppBar decides the direction from it.
     */
    private AppBarStateListener.State appBarState = AppBarStateListener.State.EXPANDED;
    private CollapsingToolbarLayout collapsingToolbar;
    private FrameLayout container;
    private ImageView contentImage;
    private ImageView scanStatusImage;
    private TextView screenStatusText;
    private Timer timer;
    private TimerTask timerTask;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs on the main thread, so the synchronous LiveData setValue is allowed here.
        ScanFeatureManager.getInstance().isFirstUseLiveData.setValue(true);
        // The timer and its task are cancelled and cleared only here, so nothing scheduled
        // outlives the activity.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveRecord(final AlbumRecord record) {
        // The DAO insert runs on an IO thread; ThreadUtils delivers onSuccess on the main thread,
        // so toasts and starting an activity there are allowed.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // A null record comes from saveRecord() when identifyResult is null; it is
                    // reported as a failure toast, the same as a missing DAO.
                    if (record == null || HistoryDbManager.getInstance().getHistoryDao() == null) {
                        return false;
                    }
                    IdentifyRecordItemDao recordDao = HistoryDbManager.getInstance().getHistoryDao();
                    // insertOrReplace overwrites any stored record with the same key instead of
                    // failing on a duplicate.
                    recordDao.insertOrReplace(record);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    // Once this is set, later save requests show the "saved" toast in
                    // saveResultImage and do not write a second record.
                    saved = true;
                    openEditPage();
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
                saving = false;
            }
        });
    }

    private void exitWithResult() {
        // The value 2 is the same one passed as IDENTIFY_TYPE to the save dialog and stored as the
        // record type.
        ScanFeatureManager.getInstance().openIdentifyPageNoTypes(this, 2);
        finish();
    }

    private void openEditPage() {
        Intent intent = new Intent(this, IdentifySaveSuccessDialog.class);
        startActivity(intent);
    }

    /**
     * Opens the save/copy dialog; its choice comes back in onActivityResult with request code 100.
     */
    private void openSaveOrCopyDialog(int saveOrCopy) {
        Intent intent = new Intent(this, IdentifySaveDialog.class);
        intent.putExtra("SAVE_OR_COPY_KEY", saveOrCopy);
        intent.putExtra("IDENTIFY_TYPE", 2);
        startActivityForResult(intent, 100);
    }

    private GeneralResultBean identifyResult = null;
    private ImageView backView;
    private TextView continuePhotoText;
    private TextView copySaveText;
    private String resultText;
    private boolean saved = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the save/copy dialog. Any result code other than 102 or 101, such as a
        // cancel, does nothing.
        if (requestCode == 100) {
            // 102: copy, 101: save
            if (resultCode == 102) {
                copyResultText();
            } else if (resultCode == 101) {
                saveResultImage();
            }
        } else if (requestCode == 3000) {
            // Returning from the permission settings page
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    saveImageToStorage();
                } else {
                    saving = false;
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions("STORAGE"))) {
                    saveImageToStorage();
                } else {
                    saving = false;
                }
            }
        }
    }

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Anything other than a GeneralResultBean, including null, ends the activity before any
        // view is looked up, so the later steps never run without a result.
        Object obj = ChickenApi.getInstance().get("IDENTIFY_WORD_DATA");
        if (!(obj instanceof GeneralResultBean)) {
            finish();
            return;
        }
        if (getIntent() != null) {
            fromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        }
        // The content is laid out under the status bar with dark status icons. The
        // light-status-bar flag needs API 23, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        identifyResult = (GeneralResultBean) obj;
        // initViews must run first because bindListeners and init both dereference the view fields
        // it assigns.
        initViews();
        bindListeners();
        init();
    }

    @Override
    public int getDefaultToolbarStyle() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_identify_word_result;
    }

    private boolean fromWidget;

    private void init() {
        // The same picture file is used for the preview and as the source of the saved copy. If it
        // is missing or cannot be decoded, the header image stays empty.
        File pictureFile = CallbackDefaults.getPicFile(getApplicationContext());
        if (pictureFile.exists()) {
            try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(pictureFile))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    contentImage.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Each recognised line is followed by a newline, so lines "Hello" and "World" give
        // "Hello\nWorld\n". A null or empty list leaves resultText null, so the fragment gets null
        // and copying does nothing.
        if (identifyResult != null && identifyResult.getWords_result() != null && identifyResult.getWords_result().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (GeneralResultBean.WordSimple each : identifyResult.getWords_result()) {
                stringBuilder.append(each.getWords() + "\n");
            }
            resultText = stringBuilder.toString();
        }
        // The fragment is built once from resultText and then attached to the container frame.
        if (resultFragment == null) {
            resultFragment = WordResultFragment.newInstance(resultText);
        }
        FragmentUtils.add(getSupportFragmentManager(), resultFragment, container.getId());
    }



    @Override
    public boolean isTranslucentStatusBar() {
        return false;
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(copySaveText, () -> copyTextAndSave());
        QfqFunctionUtil.setClickEvent(continuePhotoText, () -> continuePhoto());
        QfqFunctionUtil.setClickEvent(scanStatusImage, () -> toggleAppBar());
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Intermediate states during a drag are ignored, so the label and icon change only
                // when the bar fully settles.
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    appBarState = state;
                    if (appBarState == State.EXPANDED) {
                        screenStatusText.setText(getResources().getString(R.string
                                .pub_identify_full_screen));
                        scanStatusImage.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusImage.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        QfqFunctionUtil.setClickEvent(contentImage, () -> openImagePreview());
    }

    private void openImagePreview() {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("filePath", CallbackDefaults.getPicFile(this).getAbsolutePath());
        startActivity(intent);
    }

    private void initViews() {
        backView = findViewById(R.id.iv_back);
        contentImage = findViewById(R.id.iv_content);
        copySaveText = findViewById(R.id.tv_copy_save);
        continuePhotoText = findViewById(R.id.tv_continue_photo);

        screenStatusText = findViewById(R.id.tv_screen_status);
        scanStatusImage = findViewById(R.id.iv_scan_status);
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        container = findViewById(R.id.fl_container);

        int statusBarHeight = BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams determineParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        // The window draws under the status bar, so the back button is pushed down by the status
        // bar height plus 4dp to stay tappable.
        determineParams.topMargin = statusBarHeight + SizeUtils.dp2px(4);
        backView.setLayoutParams(determineParams);

        RelativeLayout.LayoutParams contentImgLp = (RelativeLayout.LayoutParams) contentImage.getLayoutParams();
        // The header keeps a 132:376 height-to-width ratio; a 1080 px wide screen gives 1080 * 132
        // / 376 = 379.1, truncated to 379 px.
        contentImgLp.height = (int) (ScreenUtils.getScreenWidth() * 132f / 376f);
        contentImage.setLayoutParams(contentImgLp);

        // The collapsed toolbar still reserves the status bar height, so content does not scroll
        // under the system icons.
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());
    }

    private void toggleAppBar() {
        // The direction follows the last settled state, so a tap while expanded collapses the bar
        // and any other tap expands it.
        if (appBarState == AppBarStateListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    private void onBackClick() {
        exitWithResult();
    }

    private void saveRecord() {
        AlbumRecord record = null;
        if (identifyResult != null) {
            record = new AlbumRecord();
            // The album name is the save date in yyyy-MM-dd form. The remark is built by string
            // concatenation, so a null resultText is stored as the text "null".
            record.setAlbumName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
            record.setCoverPath(savedFilePath);
            record.setType(2);
            record.setRemark("" + resultText);
        }
        saveRecord(record);
    }

    private void saveImageToStorage() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // Each save gets a fresh millisecond-stamped name under tmpImg in the app's
                    // external files directory. Any exception, including a null directory, returns
                    // null and ends the chain as a failure.
                    savedFilePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/tmpImg/" +
                            System.currentTimeMillis() + ".jpg";
                    File fileSave = new File(savedFilePath);
                    FileUtils.copy(CallbackDefaults.getPicFile(getApplicationContext()), fileSave);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return savedFilePath;
            }

            @Override
            public void onSuccess(String result) {
                // An empty result means the copy threw. In that case saving is cleared here,
                // because saveRecord will not run to clear it.
                if (!StringUtils.isEmpty(result)) {
                    saveRecord();
                } else {
                    saving = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            }
        });
    }

    private void copyTextAndSave() {
        // Copying runs first and is skipped silently when there is no text; the save attempt
        // follows regardless.
        copyResultText();
        saveResultImage();
    }

    private void copyResultText() {
        if (!StringUtils.isEmpty(resultText)) {
            ClipboardUtils.copyText(resultText);
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }

    private void saveResultImage() {
        // The saved check comes before the saving check, so after a completed save the user still
        // gets feedback instead of a silent return.
        if (saved) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_saved));
            return;
        } else if (saving) {
            return;
        }

        // The flag is set before the permission check, so taps made while the permission dialog is
        // showing are ignored.
        saving = true;

        checkPermissionAndSave();
    }

    private void checkPermissionAndSave() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }

        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                saveImageToStorage();
            } else {
                showAlbumPermissionDialog();
            }
        }
    }

    private void showAlbumPermissionDialog() {
        // The dialog and its listener are created once and reused on later denials. A grant
        // continues straight into saveImageToStorage.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        saveImageToStorage();
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                        saving = false;
                    }
                }
            });
        }
        // The dialog is shown only while the fragment manager is alive and the dialog is not
        // already added, which avoids adding the same fragment twice or showing after destruction.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermission");
        }
    }

    private void continuePhoto() {
        // Continuing to take photos leaves the same way as the back button, through
        // exitWithResult.
        exitWithResult();
    }


}
