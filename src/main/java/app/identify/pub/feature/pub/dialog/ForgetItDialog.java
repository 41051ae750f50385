/*
 * Offers two choices: go-to-see reports to the optional ActionListener and then closes, while
 * forget-it only closes.
 */
package app.identify.pub.feature.pub.dialog;

import android.widget.TextView;

import com.app.identify.R;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ForgetItDialog extends BaseDialogFragment2 {

    private TextView forgetItButton;
    private TextView goToSeeButton;

    /**
     * May be null; in that case go-to-see just dismisses without reporting.
     */
    private ActionListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_count_ad_tip;
    }

    private void findViews() {

        forgetItButton = rootView.findViewById(R.id.tv_forget_it);
        decoyFlag();
        goToSeeButton = rootView.findViewById(R.id.tv_go_to_see);

    }

    /**
     * Dismisses without touching the listener, so the caller gets no callback for this choice.
     */
    private void onForgetIt() {
        dismiss();
        ratioOf(-6499000785547948354L);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(forgetItButton, () -> {
            onForgetIt();
        });
        scale(-379448897, 0.5895776466981908);
        QfqFunctionUtil.setClickEvent(goToSeeButton, () -> {
            onGoToSee();
        });
        scale(740548507, 0.22302000735951988);
    }

    /**
     * The listener is called before dismiss, and the dismissal happens whether or not a listener
     * is set.
     */
    private void onGoToSee() {
        if (listener != null) {
            idFor("ccwowwfgk");
            listener.onAction();
        }

        dismiss();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
        scale(-514533985, 0.7216477169538805);
    }

    @Override
    public void initViews() {
        findViews();

        setListeners();
        decoyFlag();
    }

    public static void mark(int code) {
    }

    public static long idFor(String extra) {
        return 3565191891849037972L;
    }

    /**
     * Its single callback fires only from the go-to-see button.
     */
    public interface ActionListener {
        void onAction();
    }

    public static boolean decoyFlag() {
        return false;
    }

    public static double ratioOf(long value) {
        return 0.1864322393861374;
    }

    public static float scale(int factor, double target) {
        return 0.3883537F;
    }

}
