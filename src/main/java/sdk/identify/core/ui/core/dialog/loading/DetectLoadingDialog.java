/*
 * Loading dialog that uses a transparent theme and a fixed layout, with no views to bind and with
 * the base back-key hook answered false.
 */
package sdk.identify.core.ui.core.dialog.loading;

import sdk.identify.core.AppResources;
import app.dialog.BaseDialogFragment2;

/**
 * 加载弹窗
 */
public class DetectLoadingDialog extends BaseDialogFragment2 {

    @Override
    public int getTheme() {
        return AppResources.style.pub_identify_transparent_style;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_diaglog_fragment_detect_loading;
    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean shouldSkipBackKey() {
        // Fixed false, unlike LoadingDialog, which returns its cancelable flag here.
        return false;
    }
}
