/*
 * Asks for the camera permission from a dialog, reports the outcome to an optional callback and
 * then dismisses itself. requestPermission reads the rationale flag, then requests through
 * PermissionUtils. A grant reports true and a plain denial reports false. A forever-denial with no
 * rationale due opens the settings page with request code 30001, and onActivityResult re-checks
 * the grant when that page returns. Subclasses supply layouts whose buttons call requestPermission
 * or notifyResult.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import callback.PermissionCallback;
import app.history2.PermissionSettingsHelper;
import app.dialog.BaseDialogFragment2;

public abstract class BasePermissionDialog extends BaseDialogFragment2 {

    /**
     * Optional listener; when null, a result only dismisses the dialog.
     */
    private PermissionCallback resultCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限页返回处理
        if (requestCode == 30001) {
            // Reports the grant state as it stands after the user returns from settings, whatever
            // they changed there.
            notifyResult(PermissionUtils.isGranted("CAMERA"));
        }
    }

    /**
     * 申请权限
     */
    public void requestPermission() {
        // Read before request() so that onDenied sees the state from before this prompt, not from
        // after the user's answer.
        boolean showRequestPermissionRationale = this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        PermissionUtils.permission("CAMERA").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                notifyResult(true);
            }

            @Override
            public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied) {
                // 拒绝并不再询问：弹出设置页授权 拒绝：回调
                if (permissionsDeniedForever.size() > 0 && !showRequestPermissionRationale) {
                    // Settings are opened only when some permission is in the denied-forever list
                    // and no rationale was due; the outcome then comes back through
                    // onActivityResult with code 30001.
                    PermissionSettingsHelper.getInstance().requestFromFragment(BasePermissionDialog.this, 30001);
                } else {
                    notifyResult(false);
                }
            }
        }).request();
    }

    /**
     * 回调结果
     *
     * @param result
     */
    public void notifyResult(boolean result) {
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
        // Runs even when no callback is set, so every reported result closes the dialog.
        dismiss();
    }

    /**
     * 设置结果回调
     *
     * @param callback
     */
    public void setResultCallback(PermissionCallback callback) {
        this.resultCallback = callback;
    }
}
