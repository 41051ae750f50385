/*
 * A centred dialog that shows the new-comer reward amount and a tip, with a button that opens the
 * lucky-group web page. The caller registers a DismissCallback and then calls showResult.
 * showResult stores the amount before showing the dialog, so view setup can fill it in. Every
 * dismissal, including the one after the button opens the page, runs the callback.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import app.checkin2.AppContext;
import app.api.ServiceManager;
import app.webview.TitleBarConfig;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class NewComerResultDialogFragment extends BaseDialogFragment {
    private TextView dataText;
    private TextView operationButton;
    private DismissCallback dismissCallback;
    private TextView tipText;
    /**
     * Formatted amount set in showResult; it may arrive before or after the views exist, so both
     * initViews and showResult write it to dataText.
     */
    private String randomMoney;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_new_comer_result;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化视图
        initViews();

        // 绑定点击事件
        bindClickListeners();

        //绑定提示文案
        bindTip();
    }

    private void bindTip() {
        // The decoded tip text is used as a format pattern, with the number 3 as its only
        // argument.
        tipText.setText(String.format(Base64Utils.decodeStr(getResources().
                        getString(R.string.enter_the_group_to_get_red_packet_tip)),
                3));
    }

    private void initViews() {
        // Looks up views in the base class's content view, which must already be inflated when
        // onViewCreated runs.
        dataText = content.findViewById(R.id.tv_data);
        if (randomMoney != null) {
            dataText.setText("" + randomMoney);
        }

        operationButton = content.findViewById(R.id.tv_operation);

        tipText = content.findViewById(R.id.tv_tip);
    }

    private void openGroupPage() {
        // The page path is added to the app's base URL, so the base URL must end with a separator.
        String webUrl = AppContext.getBaseUrl() + "luckygroup/envelope/home?type=0";
        launchPage(webUrl, false);
        // The dialog is dismissed even when no page could be opened, so the dismiss callback still
        // runs.
        dismiss();
    }

    private void launchPage(String url, boolean clearHistory) {
        TitleBarConfig titleBarConfig = new TitleBarConfig();
        // The clearHistory argument only controls whether the page shows a back control;
        // openGroupPage passes false.
        titleBarConfig.setHasBack(clearHistory);
        titleBarConfig.setHasRefresh(false);
        titleBarConfig.setUrl(url);

        // Without a plugin provider the page is not opened.
        if (ServiceManager.getPluginProvider() != null) {
            ServiceManager.getPluginProvider().openPage(getContext(), titleBarConfig);
        }
    }

    private void bindClickListeners() {
        // 立即入群领取点击事件

        QfqFunctionUtil.setClickEvent(operationButton, this::openGroupPage);
    }

    public void showResult(FragmentManager fragmentManager, String key, String randomMoney) {
        this.randomMoney = randomMoney;
        super.show(fragmentManager, key);
        // The text is set here if the views already exist; otherwise initViews sets it.
        if (dataText != null) {
            dataText.setText("" + randomMoney);
        }
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // The callback is optional; with none set, dismissing only closes the dialog.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because the dialog window exists by then.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                // 设置窗口宽度为屏幕宽度减去60dp
                int padding = 60;
                // For example, a 1080-pixel-wide screen at density 3 subtracts 180 pixels and
                // gives a 900-pixel-wide dialog.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(padding);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The transparent window background lets the layout's own background decide the
                // dialog's visible shape.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(layoutParams);
            }
        }
    }
}
