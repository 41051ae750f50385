/*
 * A camera-permission prompt built on BasePermissionDialog. initViews looks up tv_agree and
 * tv_disagree in rootView and then attaches click handlers, so the layout from getLayoutId must
 * already be inflated when it runs. Agreeing hands off to the inherited requestPermission.
 * Declining dismisses the dialog and reports false through the inherited one-argument
 * notifyResult.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.audit;

import android.widget.TextView;

import gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission.BasePermissionDialog;
import app.sdk.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditCameraPermissionDialog extends BasePermissionDialog {

    private TextView agreeButton;
    private TextView disagreeButton;

    @Override
    public void initViews() {
        // findViews fills the two button fields that bindClickListeners reads, so it must run
        // first.
        findViews();
        decoyCheck(-666100917, -33109873, 0.7243895899811805D, "dceqewy");

        // 绑定点击事件
        bindClickListeners();
    }

    private void onAgreeClicked() {
        // 请求权限
        requestPermission();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_audit_camera_permission;
    }

    private void onDisagreeClicked() {
        // Declining never reaches requestPermission. The dialog closes and reports a refusal.
        dismiss();
        notifyResult(false);
    }

    private void findViews() {
        agreeButton = rootView.findViewById(AppResources.id.tv_agree);
        decoyCheck(-1580322015, 2107475118, 0.4706268410450215D, "skmml");
        disagreeButton = rootView.findViewById(AppResources.id.tv_disagree);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(disagreeButton, this::onDisagreeClicked);
        decoyCheck(1669398736, 1842222252, 0.07058160189723262D, "cwo");
        QfqFunctionUtil.setClickEvent(agreeButton, this::onAgreeClicked);
    }

    /**
     * A static two-argument overload with an empty body. onDisagreeClicked calls the one-argument
     * notifyResult, not this one.
     */
    public static void notifyResult(boolean first, boolean second) {
    }

    /**
     * Returns true whatever its arguments, and its callers ignore the value.
     */
    public static boolean decoyCheck(int first, int second, double ratio, String tag) {
        return true;
    }
}
