/*
 * Shows a preview image chosen by a card type code, with one button that closes the dialog. The
 * caller passes the code to showForType, which stores it before showing, and the view setup later
 * reads that stored code to pick the drawable.
 */
package app.identify.pub.feature.pub.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.identify.pub.AppResources;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CertificateResultPreviewDialog extends BaseDialogFragment2 {
    private ImageView contentView;
    private TextView scanView;

    /**
     * Card type code: 100 selects the ID card preview and 101 the bank card preview; any other
     * value, including the default 0, leaves the image from the layout unchanged.
     */
    private int certificateType;

    @Override
    public void initViews() {
        // 拿到控件
        findViews();

        setupClicks();

        // 设置视图
        updatePreview();
    }

    private void findViews() {
        contentView = rootView.findViewById(AppResources.id.iv_content);
        scanView = rootView.findViewById(AppResources.id.tv_scan);
    }

    /**
     * 设置视图
     */
    private void updatePreview() {
        // 根据类型，设置不同的图片
        if (certificateType == 101) {
            contentView.setImageDrawable(getResources().getDrawable(AppResources.drawable.pub_identify_4_bank_card_preview));
        } else if (certificateType == 100) {
            contentView.setImageDrawable(getResources().getDrawable(AppResources.drawable.pub_identify_4_id_card_preview));
        }

    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(scanView, () -> onScanClick());
    }

    /**
     * 关闭
     */
    private void onScanClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_certificate_result_preview;
    }

    /**
     * The type is stored before super.show so it is already in place when updatePreview reads it
     * during view setup.
     */
    public void showForType(FragmentManager fragmentManager, String tag, int cardType) {
        // 记录卡类型
        this.certificateType = cardType;

        super.show(fragmentManager, tag);
    }
}
