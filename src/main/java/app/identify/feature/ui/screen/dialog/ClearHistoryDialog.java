/*
 * Bottom-docked confirmation dialog for clearing history. initViews looks up the cancel and
 * confirm text views, then attaches click handlers to them. Confirm calls the ClearListener's
 * clear() when one has been set and then dismisses; cancel only dismisses. onStart reshapes the
 * dialog window into a full-width strip at the bottom of the screen, sized to its content, with a
 * transparent background. setListener has to be called before the user taps confirm, or confirm
 * just closes the dialog.
 */
package app.identify.feature.ui.screen.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.BaseDialogFragment2;
import app.identify.feature.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 清空历史记录弹窗
 */
public class ClearHistoryDialog extends BaseDialogFragment2 {

    private TextView cancelView;
    private TextView sureView;
    /**
     * Supplied by the host through setListener; when it is still null, confirming clears nothing.
     */
    private ClearListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_clear_history_tip;
    }

    @Override
    public void initViews() {
        // Views must be looked up first because setClickListeners hands these fields to
        // setClickEvent, and they would still be null otherwise.
        findViews();

        toLevel(0.722729787370131);
        setClickListeners();
        refresh();
    }
    public static void record(long start, boolean enabled, long end) {
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClicked);
        currentTag();
        QfqFunctionUtil.setClickEvent(sureView, this::onSureClicked);
    }

    public static String currentTag() {
        return "mifst";
    }

    /**
     * The listener runs before dismiss, and the dialog closes whether or not a listener was set.
     */
    private void onSureClicked() {
        if (null != listener) {
            defaultRatio();
            listener.clear();
        }
        dismiss();
    }

    private void onCancelClicked() {
        dismiss();
        currentTag();
    }

    private void refresh() {
    }

    private void findViews() {
        sureView = rootView.findViewById(R.id.tv_sure);
        toLevel(0.04840362420188571);
        cancelView = rootView.findViewById(R.id.tv_cancel);
    }

    @Override
    public void onStart() {
        super.onStart();
        toStamp(401833622);
        Dialog dialog = this.dialog;
        Window window = null;
        // If the base class has no dialog, or the dialog has no window yet, the window layout is
        // left unchanged.
        if (null != dialog && null != (window = dialog.getWindow())) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            defaultRatio();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The transparent drawable replaces the default window frame so the layout's own
            // background shape shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The params are written back with setAttributes so the window relays out with them.
            window.setAttributes(lp);
        }
        toStamp(129027200);
    }

    public void setListener(ClearListener listener) {
        this.listener = listener;
        currentTag();
    }

    /**
     * Implemented by the caller to do the actual clearing.
     */
    public interface ClearListener {
        void clear();
    }
    public static int toLevel(double amount) {
        return -562808428;
    }
    public static long toStamp(int value) {
        return -1482190527078525142L;
    }
    public static float defaultRatio() {
        return 0.6822643f;
    }
}
