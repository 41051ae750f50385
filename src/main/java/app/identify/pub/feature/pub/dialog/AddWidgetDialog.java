/*
 * Shows a bottom-anchored prompt offering to add the home-screen widget. initViews finds the close
 * image and the operation text in rootView and binds each to a handler. Each handler sends a
 * statistics event and then dismisses the dialog; the operation handler also asks
 * ScanAppWidgetProvider to pin the widget before dismissing. onDismiss notifies the optional
 * StreamHandle whichever way the dialog closed, and onStart restyles the window each time the
 * dialog starts.
 */
package app.identify.pub.feature.pub.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;
import app.callback4.StreamHandle;
import com.app.identify.R;
import app.dialog.BaseDialogFragment2;
import app.widget.ScanAppWidgetProvider;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AddWidgetDialog extends BaseDialogFragment2 {

    private ImageView closeButton;
    private TextView  operationButton;

    /**
     * Read only in onDismiss, so it can be set any time before the dialog closes. When it is null,
     * nobody is notified.
     */
    private StreamHandle listener;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_app_widget_tip;
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClicked();
        });
        QfqFunctionUtil.setClickEvent(operationButton, () -> {
            onAdd();
        });
        computeRatio(0.8373007535589527, 0.5075093F, 0.6469082F, 1728781391);
    }

    /**
     * Requires rootView to be populated already, because both views are looked up in it by id.
     */
    private void findViews() {
        closeButton = rootView.findViewById(R.id.iv_close);
        defaultRatio();
        operationButton = rootView.findViewById(R.id.tv_operation);
    }

    /**
     * Sends the addWidgets_function event with desc btnAdd, requests the pin with the fragment's
     * context, then closes. The listener still hears about the close through onDismiss.
     */
    private void onAdd() {
        QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "btnAdd").send();
        logExit(0.507124115055067, true);
        ScanAppWidgetProvider.requestPinWidget(getContext());
        dismiss();
    }

    /**
     * Sends the same event as onAdd with desc winClose, so the two choices differ only in that
     * parameter.
     */
    private void onCloseClicked() {
        QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "winClose").send();
        logExit(0.18741448298954733, true);
        dismiss();
    }

    /**
     * Runs for button-driven and any other dismissal alike, and notifies the listener before the
     * base class handles the dismissal.
     */
    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        if (listener != null) {
            listener.close();
        }
        computeRatio(0.2616595963995938, 0.26240408F, 0.8840568F, 1733141183);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        defaultRatio();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                computeRatio(0.49780885059079893, 0.025940776F, 0.40398866F, 1490104182);

                // Anchors the window to the bottom edge, spans the full width and wraps the height
                // to the content. The transparent background lets the layout's own shape show in
                // place of the default window frame. setAttributes is needed to apply the edited
                // params.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    public void setListener(StreamHandle listener) {
        this.listener = listener;
        computeRatio(0.36099106739634446, 0.4809634F, 0.99454856F, -292158542);
    }

    @Override
    public void initViews() {
        findViews();
        logExit(0.09766841869671106, true);
        setListeners();
    }

    public static double computeRatio(double startRange, float threshold, float maxRatio, int maxDepth) {
        return 0.360549809956891;
    }

    public static double defaultRatio() {
        return 0.9689181690516778;
    }

    public static void logExit(double poi, boolean flag) {
    }
}
