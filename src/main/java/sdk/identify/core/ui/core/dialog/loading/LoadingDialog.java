/*
 * Loading dialog with a dimmed theme that shows an optional message and sizes its window to the
 * content in the centre. The message comes from a constructor and is applied in initViews, or it
 * is set later with setMessage once the views exist. The cancelable flag only feeds the base
 * class's shouldSkipBackKey hook.
 */
package sdk.identify.core.ui.core.dialog.loading;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import sdk.identify.core.AppResources;
import app.dialog.BaseDialogFragment2;

@Deprecated
/**
 * 加载弹窗
 */
public class LoadingDialog extends BaseDialogFragment2 {

    private TextView loadingText;
    private String message;
    /**
     * Defaults to true, so the no-argument and String constructors both return true from
     * shouldSkipBackKey.
     */
    private boolean cancelable = true;

    public LoadingDialog() {

    }

    public LoadingDialog(boolean cancelable) {
        // Each constructor sets only one option, so a message and a non-default cancelable cannot
        // be combined through construction.
        this.cancelable = cancelable;
    }

    public LoadingDialog(String message) {
        this.message = message;
    }

    @Override
    public int getTheme() {
        return AppResources.style.pub_identify_eighty_alpha_000000;
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_loading;
    }

    @Override
    public void initViews() {
        bindLoadingText();
        // Runs after the text view is found, so a constructor message can be shown.
        applyMessage();
    }

    private void bindLoadingText() {
        loadingText = rootView.findViewById(AppResources.id.tv_loading_content);
    }

    private void applyMessage() {
        if (!StringUtils.isEmpty(message) && loadingText != null) {
            loadingText.setText(message);
        }
    }

    public void setMessage(String message) {
        // Before initViews, loadingText is null and the whole call is ignored; the message is not
        // stored, so it will not appear later either.
        if (!StringUtils.isEmpty(message) && loadingText != null) {
            this.message = message;
            loadingText.setText(message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置dialog宽高
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.gravity = Gravity.CENTER;
                attrs.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Colour 0 is fully transparent, so only the inflated layout is visible around the
                // content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setAttributes(attrs);
            }
        }
    }

    @Override
    public boolean shouldSkipBackKey() {
        // Returns the flag chosen at construction, true unless LoadingDialog(false) was used.
        return cancelable;
    }
}
