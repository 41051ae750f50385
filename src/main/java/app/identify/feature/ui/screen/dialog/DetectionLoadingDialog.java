/*
 * Shows the detection loading layout under a transparent theme; initViews sets up nothing, so the
 * dialog has no interactive behaviour of its own.
 */
package app.identify.feature.ui.screen.dialog;

import app.dialog.BaseDialogFragment2;
import app.identify.feature.R;

/**
 * 检测加载弹窗
 */
public class DetectionLoadingDialog extends BaseDialogFragment2 {

    @Override
    public int getTheme() {
        // The transparent style leaves the layout's own background to define the look.
        return R.style.pub_identify_transparent_style;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_detection_loading;
    }

    public static void reset() {
    }

    public static boolean shouldShow(boolean enabled, float imageSimilarity) {
        return false;
    }

    @Override
    public void initViews() {
    }
}
