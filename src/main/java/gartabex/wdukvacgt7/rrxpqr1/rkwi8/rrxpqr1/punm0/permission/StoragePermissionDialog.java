/*
 * Storage permission prompt with a close icon and an operation text. Operation calls the inherited
 * requestStoragePermission. Close calls the inherited finishWithResult with false, so the result
 * handling stays in the parent class.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.permission;

import android.widget.ImageView;
import android.widget.TextView;

import sdk.identify.core.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

// 存储权限
public class StoragePermissionDialog extends StoragePermissionDialog2 {

    private ImageView closeIcon;
    private TextView operationText;

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_storage_permission;
    }

    @Override
    public void initViews() {
        // Views are found before listeners are attached.
        bindViews();
        bindClickListeners();
    }

    private void bindViews() {
        closeIcon = rootView.findViewById(AppResources.id.iv_close);
        operationText = rootView.findViewById(AppResources.id.tv_operation);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(closeIcon, () -> onCloseClick());
        QfqFunctionUtil.setClickEvent(operationText, () -> onOperationClick());
    }

    private void onOperationClick() {
        // The request and its outcome are handled entirely by the parent class.
        requestStoragePermission();
    }

    private void onCloseClick() {
        // A closed prompt is reported as not granted.
        finishWithResult(false);
    }

}
