/*
 * Offers the user a choice to turn on teenager mode, in a window whose width is the screen width
 * minus 60dp. The acknowledge button notifies the CloseCallback, when one is set, and then
 * dismisses the dialog. The enter button starts TeenagersSetPassWordActivity with the extra "type"
 * set to 1 and does not dismiss the dialog. Only the acknowledge path reaches the callback, so
 * callers are not told when the user chooses to enter the mode.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersModeEntryDialogFragment extends BaseDialogFragment {

    /**
     * Optional; while it is null, the acknowledge button only dismisses the dialog.
     */
    private CloseCallback closeCallback;
    private TextView enterModeButton;
    private TextView knowButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenagers_mode_entry;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                int screenWidth = ScreenUtils.getScreenWidth();
                layoutParams.width = screenWidth - SizeUtils.dp2px(60);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupListeners();
    }

    private void initViews() {
        enterModeButton = content.findViewById(R.id.tv_enter_teenagers_mode);
        knowButton = content.findViewById(R.id.tv_know);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(knowButton, this::onKnowClicked);
        // The two buttons lead to different outcomes: one closes the dialog, and the other opens
        // the password page and leaves the dialog open.
        QfqFunctionUtil.setClickEvent(enterModeButton, this::openSetPasswordPage);
    }

    /**
     * getContext is passed unchecked, and dismiss is not called, so the dialog stays in place
     * while the new activity is started.
     */
    private void openSetPasswordPage() {
        Intent intent = new Intent(getContext(), TeenagersSetPassWordActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void onKnowClicked() {
        // The callback runs before dismiss, so the caller hears of the close while the fragment is
        // still attached.
        if (closeCallback != null) {
            closeCallback.close();
        }
        dismiss();
    }

    /**
     * Replaces any earlier callback; passing null turns notification off.
     */
    public void setCloseCallback(CloseCallback callback) {
        this.closeCallback = callback;
    }

    public interface CloseCallback {
        void close();
    }
}
