/*
 * Loading dialog for a body scan that shows an optional message in its content text once the base
 * class has inflated the layout.
 */
package sdk.identify.core.ui.core.dialog.loading;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import sdk.identify.core.AppResources;
import app.dialog.BaseDialogFragment2;

public class BodyScanLoadingDialog extends BaseDialogFragment2 {

    private TextView contentText;
    private String message;

    public BodyScanLoadingDialog(String message) {
        // The message is only stored here; it is applied when initViews runs.
        this.message = message;
    }

    /**
     * Needed for recreation; a dialog built this way keeps the layout's default text.
     */
    public BodyScanLoadingDialog() {

    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_body_scan_loading;
    }

    @Override
    public void initViews() {
        bindContent();
    }

    private void bindContent() {
        contentText = rootView.findViewById(AppResources.id.tv_content);
        // Skips empty messages and layouts without tv_content, so neither one overwrites the text
        // or throws.
        if (!StringUtils.isEmpty(message) && contentText !=null){
            contentText.setText(message);
        }
    }
}
