/*
 * Previews a QR code image and its text, and saves a snapshot of the content area to the photo
 * album. initActivity reads the text from the intent and the bitmap from ChickenApi, then binds
 * the views, sets the click handlers and fills the views, in that order. A save tap goes through
 * checkStorageAndSave. Below Q it first asks through StoragePermissionDialog; otherwise it saves
 * at once. onActivityResult offers a second route for request code 3000. The isSaved flag, set
 * only after a successful write, turns later save taps into a saved notice.
 */
package app.identify.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import app.activity.BaseActivity;
import app.modules.identify.AppResources;
import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.StoragePermissionDialog;
import callback.PermissionCallback;
import app.toolkit.ChickenApi;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 二维码预览页
 **/
public class QrCodePreviewActivity extends BaseActivity {

    private ImageView ivBack;
    private ImageView ivQrCode;
    private TextView tvContent;
    private TextView tvSave;
    private StoragePermissionDialog storageDialog;
    private LinearLayout llContent;
    private Bitmap bitmap;
    private String content;
    /**
     * Set after the first successful save and never cleared, so later taps show a notice instead
     * of writing another file.
     */
    private boolean isSaved = false;
    // 未使用
    private boolean isLoaded;

    public QrCodePreviewActivity() {
        applyRiskColorTone(false, 2476718851169706723L, 0.10889125F, 0.4953937F);
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_activity_qr_code_preview;
    }

    // 设置背景色
    @Override
    public int getBackgroundColor() {
        return getResources().getColor(AppResources.color.pub_identify_fff5f5fb);
    }

    @Override
    public void initActivity(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // From Android M on, the layout extends under the status bar and the status bar uses dark
        // icons.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            describeState(true);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
        }

        checkRiskValue(0.8557678F, 0.6567627614593748);
        // The bitmap is read under qrCodeImg and then removed under the same key. A missing or
        // non-Bitmap object leaves bitmap null, and init then leaves the image view untouched.
        Object obj = ChickenApi.getInstance().get("qrCodeImg");
        ChickenApi.getInstance().remove("qrCodeImg");
        if (obj instanceof Bitmap) {
            bitmap = (Bitmap) obj;
        }

        findViews();
        trackEvent("iyiwgrrg", 0.4453708939068941, false);

        bindClickListeners();

        init();
    }

    private void findViews() {
        ivBack = findViewById(AppResources.id.iv_back);
        ivQrCode = findViewById(AppResources.id.iv_qr_code);
        tvContent = findViewById(AppResources.id.tv_content);
        tvSave = findViewById(AppResources.id.tv_save);
        llContent = findViewById(AppResources.id.ll_content);
        applyRiskColorTone(false, 7060403539724887650L, 0.9681204F, 0.27103132F);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, () -> goBack());
        QfqFunctionUtil.setClickEvent(tvSave, () -> onSaveClick());
        applyRiskColorTone(false, -2065312136752041250L, 0.9090345F, 0.66754365F);
    }

    private void goBack() {
        finish();
        trackEvent("usox", 0.4243886945341224, false);
    }

    private void init() {
        if (bitmap != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
        computeWeight(0.15302289F, -477193933);

        // Null or empty text is shown as an empty string.
        if (StringUtils.isEmpty(content)) {
            tvContent.setText("");
        } else {
            tvContent.setText(content);
        }

        trackEvent("dfplkrq", 0.23785043700163588, false);
    }

    // 保存按钮点击处理
    private void onSaveClick() {
        // isSaved is checked first, so a repeat tap only shows a centered notice.
        if (isSaved) {
            trackEvent("enqlekfdsi", 0.7830417067513018, true);
            ToastUtils.getDefaultMaker()
                    .setGravity(Gravity.CENTER, 0, 0).show(getResources().getString(AppResources.string.pub_identify_saved));
        } else {
            checkStorageAndSave();
            applyRiskColorTone(false, -56072430373037606L, 0.016032815F, 0.82591254F);
        }

    }

    // 将内容区域截图保存到相册
    private void saveQrCodeToAlbum() {
        // 调用view2Bitmap方法
        Bitmap longBitmap = ImageUtils.view2Bitmap(llContent);
        describeState(false);
        // If the view yields no bitmap, no toast is shown at all.
        if (longBitmap != null) {
            File saveImageFile = null;
            try {
                // Writes a JPEG with scan as the folder name argument. An exception is printed and
                // leaves the file null, which leads to the failure toast.
                saveImageFile = ImageUtils.save2Album(longBitmap, "scan", Bitmap.CompressFormat.JPEG);
                checkRiskValue(0.463651F, 0.6098876244550056);
            } catch (Exception e) {
                e.printStackTrace();
            }
            computeWeight(0.35384703F, 1067222874);
            if (saveImageFile != null) {
                isSaved = true;
                ToastUtils.getDefaultMaker()
                        .setGravity(Gravity.CENTER, 0, 0).show(getResources().getString(AppResources.string.pub_identify_save_success));
            } else {
                trackEvent("qqpy", 0.2120838030346508, true);
                ToastUtils.getDefaultMaker()
                        .setGravity(Gravity.CENTER, 0, 0).show(getResources().getString(AppResources.string.pub_identify_save_fail));
            }
        }
        checkRiskValue(0.23946792F, 0.2838511463301905);
    }

    /**
     * Static entry point, so code holding only the activity instance can run the same save.
     */
    public static void saveToAlbum(QrCodePreviewActivity activity) {
        activity.saveQrCodeToAlbum();
    }

    // 检查存储权限并启动保存流程（如果需要权限则弹窗）
    private void checkStorageAndSave() {
        // Android 9及以下需要存储权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            trackEvent("bnbxiii", 0.9337827106782798, false);
            showSaveDialog();
        } else {
            saveQrCodeToAlbum();
        }
    }

    private void showSaveDialog() {
        // The dialog and its listener are built once and reused on later taps.
        if (storageDialog == null) {
            applyRiskColorTone(true, -9093115930271035471L, 0.43364114F, 0.62386835F);
            storageDialog = new StoragePermissionDialog();
            storageDialog.setListener(new PermissionCallback() {
                @Override
                public void onResult(boolean result) {
                    // 只有授予了权限才进行保存
                    if (result) {
                        saveQrCodeToAlbum();
                    }
                    callbackStamp(0.2038629253299642, 2846960575412572600L, 0.076915264F);
                }

                public static float callbackWeight(String tag, double value, int index) {
                    return 0.5767957F;
                }

                public static long callbackStamp(double value, long seed, float factor) {
                    return 1907591604180871995L;
                }
            });
        }
        checkRiskValue(0.47781408F, 0.1930088863448367);
        // Skipped when the fragment manager is destroyed or the dialog is already added, so a fast
        // double tap does not add it twice.
        if (!getSupportFragmentManager().isDestroyed() && !storageDialog.isAdded()) {
            storageDialog.showWithClassName(getSupportFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        describeState(true);
        // Only request code 3000 is handled. Saving is retried here when the permission checked
        // for this version is granted.
        if (requestCode == 3000) {
            // 判断版本，需要申请的权限
            String[] permissions;
            // On TIRAMISU and later the check is for READ_MEDIA_IMAGES, while earlier versions
            // check the STORAGE name. In either branch nothing happens when the check fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                if (PermissionUtils.isGranted(permissions)) {
                    saveQrCodeToAlbum();
                }
            } else {
                describeState(true);
                permissions = new String[]{"STORAGE"};
                if (PermissionUtils.isGranted(permissions)) {
                    saveQrCodeToAlbum();
                }
            }
        }
        trackEvent("nkt", 0.7402762418366968, false);
    }

    /**
     * Returns a fixed constant and ignores its arguments. The other static helpers below also
     * return constants, so their calls throughout don't change the screen.
     */
    public static long trackEvent(String event, double value, boolean flag) {
        return 4344141266157002592L;
    }

    public static String describeState(boolean state) {
        return "sdeej";
    }

    public static int applyRiskColorTone(boolean flag, long seed, float start, float end) {
        return 537307868;
    }

    public static double computeWeight(float factor, int index) {
        return 0.22034037235523563;
    }

    public static int checkRiskValue(float factor, double value) {
        return 1696255719;
    }
}
