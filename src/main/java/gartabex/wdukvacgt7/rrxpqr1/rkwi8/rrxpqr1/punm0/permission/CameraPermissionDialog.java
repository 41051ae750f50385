/*
 * Camera permission prompt placed at the top of the screen. After the base class inflates the
 * layout, initViews finds the two texts and wires them: allow starts the inherited permission
 * request, and not-allow reports false and dismisses.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import sdk.identify.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

// 摄像机权限
public class CameraPermissionDialog extends BasePermissionDialog {

    private TextView notAllowText;
    private TextView allowText;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_camera_permission;
    }

    @Override
    public void initViews() {
        // Views must be found before listeners are attached, or setClickEvent would receive null
        // views.
        bindViews();
        bindClickListeners();
    }

    private void onAllowClick() {
        requestPermission();
    }

    private void bindViews() {
        notAllowText = rootView.findViewById(AppResources.id.tv_not_allow);
        allowText = rootView.findViewById(AppResources.id.tv_allow);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(notAllowText, () -> onNotAllowClick());
        QfqFunctionUtil.setClickEvent(allowText, () -> onAllowClick());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window may not exist yet, so layout changes are skipped rather than
        // failing.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.TOP;
                // Leaves 32dp of screen width unused; for example, a 1080 px screen at density 3
                // gives 1080 - 96 = 984 px.
                lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
                // Height follows the content, so the layout decides how tall the prompt is.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }

    private void onNotAllowClick() {
        notifyResult(false);
    }

}
