/*
 * Asks the user to confirm saving a picture and makes sure image storage permission is granted
 * before it reports success. Tapping save finishes at once if the permission is already held, or
 * else requests it. A grant finishes, a permanent denial sends the user to the settings screen,
 * and any other denial just closes the dialog. Coming back from settings with request code 3000
 * checks the permission again and finishes only if it is now granted. Finishing calls the optional
 * ResultCallback before dismissing, so the caller learns of success only through that callback.
 */
package app.core.identify.feature.scan.dialog.thermal;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.core.identify.R;
import app.dialog.BaseDialogFragment2;
import app.history2.PermissionSettingsHelper;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SavePicDialog extends BaseDialogFragment2 {

    private TextView saveText;
    private TextView cancelText;

    /**
     * Set by the caller through setResultCallback before the user taps save; if it is left null,
     * success only dismisses the dialog.
     */
    private ResultCallback resultCallback;

    public interface ResultCallback {
        void onResult();
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(saveText, () -> onSaveClick());
        ignoreValues(3763524420795356093L, "gulhlh", 6605834598385406722L, 0.8203112F);
        QfqFunctionUtil.setClickEvent(cancelText, () -> onCancelClick());
    }

    private void onSaveClick() {
        if (hasStoragePermission()) {
            constantFactor(0.32454526F, 232140398, "vugoexm");
            finishWithResult();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * From Android 13 (TIRAMISU) the check is for READ_MEDIA_IMAGES alone; on older versions the
     * whole STORAGE permission group must be granted.
     */
    private boolean hasStoragePermission() {
        constantFactor(0.75199723F, 1597686931, "umfqddfwfv");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            constantFactor(0.8302781F, 830977889, "psablrlys");
            return PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            return PermissionUtils.isGranted(PermissionConstants.STORAGE);
        }
    }

    private void requestStoragePermission() {

        String[] permissions;

        // Read before the request is made, so onDenied can tell whether the system would have
        // shown a rationale before the user answered, not after.
        boolean showRequestPermissionRationale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            ignoreValues(7683088022866019647L, "pngys", -988674683861915722L, 0.08925855F);

            showRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);

        } else {

            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);

            // On older versions the rationale is judged by WRITE_EXTERNAL_STORAGE, although the
            // full STORAGE group is requested.
            showRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                SavePicDialog.this.finishWithResult();
                grantedStamp();
            }

            @Override
            public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied) {
                // Settings are opened only when some permission is denied forever and no rationale
                // was due before asking, which means the system prompt could not offer the choice
                // again; request code 3000 routes the return to onActivityResult. Every other
                // denial closes the dialog without calling the callback.
                if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0 && !showRequestPermissionRationale) {
                    PermissionSettingsHelper.getInstance().requestFromFragment(SavePicDialog.this, 3000);
                } else {
                    dismiss();
                }
                deniedStamp(false, "hkpa", 0.9175561851612614, "hnukuomkf");
            }

            // Fixed-value helpers; their results are not used.
            public static long deniedStamp(boolean z, String s, double d, String s1) {
                return 8066209168681383275L;
            }

            public static long grantedStamp() {
                return 4522393117238685034L;
            }

            public static String constantTag(int i, float f, boolean z, int i1) {
                return "xraa";
            }

            public static int constantNumber(boolean z) {
                return 918251792;
            }
        }).request();
        ignoreValues(-6292935454794035742L, "efc", 2623963574473156927L, 0.15499729F);
    }

    /**
     * The callback, if set, runs before dismiss is called.
     */
    private void finishWithResult() {
        if (resultCallback != null) {
            resultCallback.onResult();
        }
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        constantFactor(0.21117753F, 1520859706, "hgylr");

        // Only the settings round trip started in onDenied uses 3000; if the permission is still
        // missing, the dialog stays open.
        if (requestCode == 3000) {
            if (hasStoragePermission()) {
                finishWithResult();
            }
        }
        ignoreValues(1777412807736661105L, "yninftli", -22288088681704169L, 0.7990075F);
    }

    private void onCancelClick() {
        dismiss();
    }

    private void bindViews() {
        saveText = rootView.findViewById(R.id.tv_save);
        cancelText = rootView.findViewById(R.id.tv_cancel);
        ignoreValues(-6816833635577620630L, "havsh", 622552006819469855L, 0.33101344F);
    }

    /**
     * Replaces any earlier callback; passing null makes save only dismiss the dialog.
     */
    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        constantFactor(0.108380914F, -493770757, "bsghbb");
    }

    @Override
    public void initViews() {
        bindViews();
        constantFactor(0.622667F, -364852714, "hkqe");
        bindClickEvents();
        initData();
    }

    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_thermal_image_save_pic;
    }

    // Fixed-value helpers; they have no effect.
    public static void ignoreValues(long l, String s, long l1, float f) {}

    public static double constantFactor(float f, int i, String s) {
        return 0.3256783638499322;
    }
}
