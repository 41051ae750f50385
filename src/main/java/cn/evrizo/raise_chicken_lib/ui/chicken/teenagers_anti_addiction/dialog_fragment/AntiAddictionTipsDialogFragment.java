/*
 * Shows a tip whose two buttons do the same thing: each sends a broadcast with action "EXIT_APP"
 * and then dismisses the dialog. The dialog does not stop the app itself. It only sends the
 * broadcast and closes, and gives no way to simply return to the app through its buttons.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 防沉迷退出弹窗
 */
public class AntiAddictionTipsDialogFragment extends BaseDialogFragment {


    private TextView confirmButton;
    private ImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_timeout_tips;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupListeners();
    }

    private void initViews() {
        closeButton = content.findViewById(R.id.iv_close);
        confirmButton = content.findViewById(R.id.tv_confirm);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(confirmButton, this::onConfirmClicked);
    }

    /**
     * Close and confirm share exitApp, so both buttons lead to the same exit broadcast.
     */
    private void onCloseClicked() {
        exitApp();
    }

    private void onConfirmClicked() {
        exitApp();
    }

    private void exitApp() {
        // getContext returns null once the fragment is detached. In that case no broadcast is
        // sent, but dismiss still runs.
        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setAction("EXIT_APP");
            getContext().sendBroadcast(intent);
        }
        dismiss();
    }

    @Override
    public boolean shouldInterceptKey() {
        return false;
    }
}
