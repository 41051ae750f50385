/*
 * Certification dialog shown before a camera permission request. Agree starts the inherited
 * request, while disagree reports false through the callback and dismisses.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission;

import android.widget.TextView;

import sdk.identify.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 摄像头权限
 */
public class CertificationPermissionDialog extends BasePermissionDialog {

    private TextView disagreeText;
    private TextView agreeText;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_certification_permission;
    }

    @Override
    public void initViews() {
        // Views are found first so that the listeners attach to real views.
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        disagreeText = rootView.findViewById(AppResources.id.tv_disagree);
        agreeText = rootView.findViewById(AppResources.id.tv_agree);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(disagreeText, () -> onDisagreeClick());
        QfqFunctionUtil.setClickEvent(agreeText, () -> onAgreeClick());
    }

    private void onAgreeClick() {
        // Either the callback fires or the settings page opens, depending on how the user answers.
        requestPermission();
    }

    private void onDisagreeClick() {
        // Reports a refusal without asking the system, then closes the dialog.
        notifyResult(false);
    }
}
