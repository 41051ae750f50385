/*
 * Shows a fixed tip from its layout with a single close icon that dismisses the dialog; it takes
 * no data and reports nothing back.
 */
package app.identify.pub.feature.pub.dialog;

import android.widget.ImageView;

import app.identify.pub.AppResources;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SimilarityTipDialog extends BaseDialogFragment2 {
    private ImageView closeView;

    @Override
    public void initViews() {
        // 拿到控件
        findViews();

        setupClicks();
    }

    private void findViews() {
        closeView = rootView.findViewById(AppResources.id.iv_close);
    }

    private void setupClicks() {
        // 关闭
        QfqFunctionUtil.setClickEvent(closeView, () -> onCloseClick());
    }

    /**
     * 关闭
     */
    private void onCloseClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_similarity_tip;
    }
}
