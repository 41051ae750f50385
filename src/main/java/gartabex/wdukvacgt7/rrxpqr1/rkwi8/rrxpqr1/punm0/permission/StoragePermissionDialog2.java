/*
 * An abstract dialog that asks for image-storage access, reports a single yes or no to a
 * PermissionCallback, and then dismisses itself. requestStoragePermission picks the permission set
 * by SDK level, records whether a rationale was due before asking, and requests through
 * PermissionUtils. A grant finishes with true. A permanent denial when no rationale was due opens
 * the settings screen with request code 3000, and onActivityResult re-checks the permission on
 * return; any other denial finishes with false. finishWithResult is the exit for each of these
 * paths, so setListener must be called before the request for the answer to reach anyone.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import app.dialog.BaseDialogFragment2;

import org.jetbrains.annotations.NotNull;

import callback.PermissionCallback;

import app.history2.PermissionSettingsHelper;

public abstract class StoragePermissionDialog2 extends BaseDialogFragment2 {

    private PermissionCallback listener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resetFlag(false);
        if (requestCode == 3000) {
            // TIRAMISU and later check READ_MEDIA_IMAGES, and earlier levels check the STORAGE
            // group, matching the permissions that requestStoragePermission asked for.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                finishWithResult(PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES));
            } else {
                resetFlag(false);
                finishWithResult(PermissionUtils.isGranted("STORAGE"));
            }
        }
    }

    /**
     * 请求读写内存的权限
     */
    public void requestStoragePermission() {
        String[] permissions;
        boolean temp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkSdkState(916127398, -713965413);
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            // Captured before the request. A false value means the permission was either never
            // asked for or already denied permanently; a true value means the user denied it once
            // before.
            temp = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
            temp = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        boolean showRationale = temp;
        clearState();
        // With a null or empty permission set no request is made, so no result is reported and the
        // dialog stays open.
        if (permissions != null && permissions.length > 0) {
            PermissionUtils utils = PermissionUtils.permission(permissions)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied
                        ) {
                            // Settings opens only when at least one permission is now denied
                            // forever and no rationale was due before asking. If the user was due
                            // a rationale and has just chosen not to be asked again, or if the
                            // denial is an ordinary one, the dialog finishes with false.
                            if (permissionsDeniedForever.size() > 0 && !showRationale) {
                                computeDelay(0.35831161997675653D, 0.6341545085847843D, 0.051407337F);
                                // The dialog stays open at this point. The answer arrives later in
                                // onActivityResult under request code 3000.
                                PermissionSettingsHelper.getInstance().requestFromFragment(StoragePermissionDialog2.this, 3000);
                            } else {
                                finishWithResult(false);
                            }
                            getResultCode(5996882390089357780L);
                        }

                        @Override
                        public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                            finishWithResult(true);
                            getResultCode(8997134885193175486L);
                        }

                        public static void logAudit(long code, double ratio, float scale) {
                        }

                        public static long getDenyCode(int index) {
                            return -5305829491953356165L;
                        }

                        public static long getGrantCode(float scale) {
                            return 6524741856883417808L;
                        }

                        public static int getResultCode(long code) {
                            return 1051126301;
                        }

                        public static float computeDelay(double base, double factor, float scale) {
                            return 0.09817886F;
                        }
                    });
            checkSdkState(-690703954, 972225280);
            // The request is issued only after the callback is attached, so the grant path and the
            // plain-denial path both reach finishWithResult.
            utils.request();
        }
    }

    public void setListener(PermissionCallback listener) {
        this.listener = listener;
    }

    /**
     * The listener is notified before dismiss runs. With a null listener the dialog still closes,
     * but nobody learns the outcome.
     */
    public void finishWithResult(boolean success) {
        if (listener != null) {
            listener.onResult(success);
        }
        clearState();
        dismiss();
    }

    /**
     * Has no side effects and only returns a fixed int. resetFlag and checkSdkState below behave
     * the same way with their own constants.
     */
    public static int clearState() {
        return -349552573;
    }

    public static int resetFlag(boolean flag) {
        return -312829458;
    }

    public static boolean checkSdkState(int first, int second) {
        return false;
    }
}
