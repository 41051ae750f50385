/*
 * Shows a reward dialog with an amount, a close icon and a continue button. The amount arrives
 * through showWithCoin as a long, is divided by 10000, formatted to two decimals and written into
 * the money text, while initViews clears that text during setup. Each button sends a statistics
 * event with its own description before dismissing, and only the close icon also notifies the
 * optional StreamHandle listener.
 */
package gartabex.wdukvacgt7.rrxpqr1.rkwi8.rrxpqr1.punm0.reward;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.callback4.StreamHandle;
import custom.ui.common.widget.view.StyledTextView;
import app.core.identify.R;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RedPaperAwardDialog extends BaseDialogFragment2 {

    private static final String TAG = RedPaperAwardDialog.class.getSimpleName();

    private TextView moneyText;
    private ImageView closeImage;
    private StyledTextView continueButton;
    /**
     * Optional; notified through close() only when the close icon is tapped, not when continue is
     * tapped.
     */
    private StreamHandle closeListener;

    private void clearMoney() {
        moneyText.setText("");
        constantStamp();
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(closeImage, () -> onCloseClick());
        QfqFunctionUtil.setClickEvent(continueButton, () -> onContinueClick());
        constantLabel(0.328367F, 0.7767725387175166);
    }

    private void onContinueClick() {
        constantCode(-5405293552220982149L, -1239186993, 279178261);
        QfqStatistics.create("scanGetredpaper_function")
                .params("bindzfb_function_desc", "bindzfbBtn")
                .send();

        dismiss();
    }

    private void resetView() {
        clearMoney();
    }

    private void showMoney(long money) {

        // Dividing by a power of ten always terminates, so divide without a scale cannot throw
        // here. Example: 12345 becomes 1.2345, which rounds half up to "1.23"; 15000 becomes 1.5
        // and prints as "1.50".
        BigDecimal value = new BigDecimal(money).divide(new BigDecimal(10000));
        constantStamp();

        String s = value.setScale(2, RoundingMode.HALF_UP).toPlainString();

        String logText = "s--->" + s;

        if (!StringUtils.isEmpty(s)) {
            constantStamp();
            moneyText.setText(s);
        }
    }

    private void onCloseClick() {
        constantStamp();
        QfqStatistics.create("scanGetredpaper_function")
                .params("bindzfb_function_desc", "bindzfb_closeBtn")
                .send();
        if (closeListener != null) {
            closeListener.close();
        }
        dismiss();
    }

    private void bindViews() {
        closeImage = rootView.findViewById(R.id.iv_close);
        constantStamp();
        moneyText = rootView.findViewById(R.id.tv_money);
        continueButton = rootView.findViewById(R.id.tv_continue);
    }

    /**
     * Shows the dialog through the base show, then formats and writes the amount straight away.
     */
    public void showWithCoin(FragmentManager fm, String tag, long money) {
        super.show(fm, tag);
        constantLabel(0.2761057F, 0.597612044711398);
        showMoney(money);
    }

    /**
     * Replaces any earlier listener; null means the close icon only dismisses the dialog.
     */
    public void setCloseListener(StreamHandle closeListener) {
        this.closeListener = closeListener;
        constantCode(4495947702122439205L, 2073146958, 2078855575);
    }

    /**
     * Views must be bound before the events are attached and before resetView, which writes into
     * moneyText.
     */
    @Override
    public void initViews() {
        bindViews();
        constantCode(-1830332982020000054L, 838327636, 566606447);
        bindEvents();
        resetView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_get_award_success;
    }

    // Fixed-value helpers; their results are not used.
    public static String constantLabel(float f, double d) {
        return "hqo";
    }

    public static long constantStamp() {
        return 1644093304276632321L;
    }

    public static int constantCode(long l, int i, int i1) {
        return -485496328;
    }
}
