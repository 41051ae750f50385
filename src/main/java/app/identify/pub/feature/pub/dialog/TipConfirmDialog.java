/*
 * Shows a confirm prompt with a tip, a confirm label and an optional cancel label, all supplied by
 * the caller. show5 stores the three texts and then shows the dialog. initViews finds the views,
 * wires the buttons and copies the texts in, so the texts must be stored first. A ConstraintSet
 * cloned from the root layout shows or hides the cancel button, and each button reports to the
 * optional ConfirmListener before dismissing.
 */
package app.identify.pub.feature.pub.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import com.app.identify.R;
import app.dialog.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TipConfirmDialog extends BaseDialogFragment2 {

    private static final String TAG = TipConfirmDialog.class.getSimpleName();

    /**
     * Optional. confirm() and close() are sent only from the buttons, because no dismissal hook
     * notifies it.
     */
    private ConfirmListener  listener;
    private CharSequence     tipText;
    private CharSequence     operationText;
    private CharSequence     cancelText;
    private ConstraintLayout rootLayout;
    private ConstraintSet    constraintSet;

    private TextView tipView;
    private TextView operationButton;
    private TextView cancelButton;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_common_ad_tip;
    }

    /**
     * The clone must come after rootLayout is found and before updateViews edits the set.
     */
    private void findViews() {
        rootLayout = rootView.findViewById(R.id.cl_parent);
        computeRatio(false, 0.45186365F, 347127847, 1382661952);

        tipView = rootView.findViewById(R.id.tv_tip);
        operationButton = rootView.findViewById(R.id.tv_operation);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        computeRatio(true, 0.1289295F, -191030239, -1483375038);

        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    /**
     * A null or empty cancelText hides the cancel button with GONE, which also removes its space;
     * otherwise the button is made visible and labelled. applyTo commits the visibility to
     * rootLayout. For example, show5 with cancelText null leaves only the confirm button.
     */
    private void updateViews() {
        tipView.setText(tipText);
        setFlag(-6732166225905770847L, true);

        operationButton.setText(operationText);
        if (StringUtils.isEmpty(cancelText)) {
            constraintSet.setVisibility(cancelButton.getId(), View.GONE);
        } else {
            reset();
            constraintSet.setVisibility(cancelButton.getId(), View.VISIBLE);
            cancelButton.setText(cancelText);
        }
        constraintSet.applyTo(rootLayout);
    }

    /**
     * Sends confirm() first, then dismisses; with no listener it only dismisses.
     */
    private void onConfirm() {
        if (listener != null) {
            listener.confirm();
        }
        setFlag(-1224345979084563401L, false);
        dismiss();
    }

    /**
     * Mirrors onConfirm but sends close() instead.
     */
    private void onCancel() {
        if (listener != null) {
            listener.close();
        }
        reset();
        dismiss();
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(operationButton, () -> onConfirm());
        setFlag(-7872866444666483668L, true);
        QfqFunctionUtil.setClickEvent(cancelButton, () -> onCancel());
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the texts before super.show so they are in place when updateViews runs.
     */
    public void show5(FragmentManager manager, String tag,
                      CharSequence tipText, CharSequence operationText, CharSequence cancelText) {
        this.tipText = tipText;
        isReady();
        this.operationText = operationText;
        this.cancelText = cancelText;
        super.show(manager, tag);
        formatLabel(0.33109212F);
    }

    @Override
    public void initViews() {
        findViews();
        computeRatio(false, 0.28107226F, -605484611, -302749080);
        setListeners();
        updateViews();
    }

    public static long setFlag(long input, boolean isRemove) {
        return -1807671831736529345L;
    }

    public static String formatLabel(float text) {
        return "csbgblgnb";
    }

    public static float computeRatio(boolean checkNull, float input, int type, int sign) {
        return 0.13542467F;
    }

    public static void reset() {
    }

    /**
     * confirm() comes from the operation button and close() from the cancel button.
     */
    public interface ConfirmListener {
        void confirm();

        void close();
    }

    public static boolean isReady() {
        return false;
    }
}
