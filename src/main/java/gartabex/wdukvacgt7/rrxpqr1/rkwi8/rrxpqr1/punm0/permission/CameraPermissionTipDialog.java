/*
 * Camera permission tip dialog with a close icon and an operation text: operation starts the
 * inherited permission request, and close reports false and dismisses. Optional content text
 * passed to the constructor replaces the layout's text once the views are bound.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import sdk.identify.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CameraPermissionTipDialog extends BasePermissionDialog {

    private ImageView closeIcon;
    private TextView operationText;
    private TextView contentText;
    /**
     * Null or empty keeps the text defined in the layout.
     */
    private String content;

    public CameraPermissionTipDialog(String content) {
        this.content = content;
    }

    /**
     * Needed for recreation by the fragment manager; a dialog created this way has no content, so
     * the layout text is shown.
     */
    public CameraPermissionTipDialog() {

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_camera_permission_tip;
    }

    @Override
    public void initViews() {
        bindViews();
        bindClickListeners();
        // Must run after bindViews, because contentText is only found there.
        applyContent();
    }

    private void applyContent() {
        if (!StringUtils.isEmpty(content)){
            contentText.setText(content);
        }
    }

    private void bindViews() {
        closeIcon = rootView.findViewById(AppResources.id.iv_close);
        operationText = rootView.findViewById(AppResources.id.tv_operation);
        contentText = rootView.findViewById(AppResources.id.tv_content);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeIcon, () -> onCloseClick());
        QfqFunctionUtil.setClickEvent(operationText, () -> onOperationClick());
    }

    private void onOperationClick() {
        requestPermission();
    }

    private void onCloseClick() {
        notifyResult(false);
    }

}
