/*
 * Tells the user that teenager mode is active, in a window sized like the other dialogs to the
 * screen width minus 60dp. Confirm dismisses the dialog and then sends an "EXIT_APP" broadcast.
 * The underlined link opens TeenagersOpenStatusActivity only when a non-empty "TEENAGERS_PASSWORD"
 * is stored in the default MMKV instance. Without one, tapping the link does nothing and the
 * dialog stays open.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagerModeTipsDialogFragment extends BaseDialogFragment {

    private TextView confirmButton;
    private TextView exitModeButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenager_mode_tips;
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
        confirmButton = content.findViewById(R.id.tv_confirm);
        exitModeButton = content.findViewById(R.id.tv_close_teenager_mode);
        // Draws the link text underlined through its paint flags.
        exitModeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(confirmButton, this::exitApp);
        QfqFunctionUtil.setClickEvent(exitModeButton, this::onExitModeClicked);
    }

    /**
     * Here dismiss comes before the broadcast. The context check still applies, so a null context
     * skips the broadcast.
     */
    private void exitApp() {
        dismiss();
        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setAction("EXIT_APP");
            getContext().sendBroadcast(intent);
        }
    }

    private void onExitModeClicked() {
        // decodeString gives null for a missing key, and StringUtils.isEmpty treats both null and
        // "" as empty, so with no saved password the tap is ignored.
        if (!StringUtils.isEmpty(MMKV.defaultMMKV().decodeString("TEENAGERS_PASSWORD"))) {
            Intent intent = new Intent(getContext(), TeenagersOpenStatusActivity.class);
            intent.putExtra("status", 1);
            startActivity(intent);
            // Dismisses only after the activity has been started, and only on the path where a
            // password exists.
            dismiss();
        }
    }

    @Override
    public boolean shouldInterceptKey() {
        return false;
    }
}
