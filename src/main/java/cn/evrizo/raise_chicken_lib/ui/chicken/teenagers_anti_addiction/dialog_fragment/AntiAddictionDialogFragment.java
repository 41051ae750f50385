/*
 * Collects a name and ID card number, checks them, and on success saves the ID number to the
 * default MMKV store and closes. onViewCreated binds the views and then attaches click handlers.
 * Confirm runs validateInput, which stops at the first failing check and shows a toast, leaving
 * the dialog open. The close button and a successful confirm both notify the DismissCallback, when
 * one is set, before calling dismiss. The window is sized in onStart to the screen width minus
 * 60dp, with a wrapped height.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import app.common.IdCardUtil;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 防沉迷验证弹窗
 */
public class AntiAddictionDialogFragment extends BaseDialogFragment {

    private ImageView closeButton;
    private TextView confirmButton;
    private EditText idCardInput;
    private EditText nameInput;
    /**
     * Optional listener set through setDismissCallback; while it is null, closing or confirming
     * only dismisses the dialog.
     */
    private DismissCallback dismissCallback;

    /**
     * Assigned by validateInput on each confirm click, so it holds the trimmed text of the last
     * attempt even when that attempt failed.
     */
    private String idCardNumber;
    private String userName;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_anti_addiction;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate applies the theme to the dialog when it is built.
        setStyle(STYLE_NORMAL, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                int screenWidth = ScreenUtils.getScreenWidth();
                // Leaves a 30dp margin on each side; for example, a 1080px-wide screen at density
                // 3 gives 1080 - 180 = 900px.
                layoutParams.width = screenWidth - SizeUtils.dp2px(60);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before listeners are set, because setupListeners passes the fields that
        // initViews assigns.
        initViews();
        setupListeners();

    }

    private void initViews() {
        idCardInput = content.findViewById(R.id.et_id_card);
        nameInput = content.findViewById(R.id.et_name);
        closeButton = content.findViewById(R.id.iv_close);
        confirmButton = content.findViewById(R.id.tv_confirm);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCancelClicked);
        QfqFunctionUtil.setClickEvent(confirmButton, this::onConfirmClicked);
    }

    private void onCancelClicked() {
        // The callback runs before dismiss, so the caller is notified while the fragment is still
        // attached.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        dismiss();
    }

    private void onConfirmClicked() {
        if (validateInput()) {
            ToastUtils.showShort("验证成功！");
            // Reached only after validateInput returns true, so only an ID that passed
            // IdCardUtil.isValidIdCard is written.
            MMKV.defaultMMKV().encode("ID_CARD_NUMBER", idCardNumber);
            String logStr = "age--->" + IdCardUtil.getAgeFromIdCard(idCardNumber);
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
            dismiss();
        }
    }

    private boolean validateInput() {
        // Inputs are read fresh on every click; a name of only spaces trims to empty and fails the
        // first check.
        userName = nameInput.getText().toString().trim();
        idCardNumber = idCardInput.getText().toString().trim();

        // Empty checks come before format checks, so a blank field gets the prompt to enter it.
        // For example, a blank name and a blank ID show only the name prompt.
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入姓名");
            return false;
        }

        if (StringUtils.isEmpty(idCardNumber)) {
            ToastUtils.showShort("请输入身份证号码");
            return false;
        }

        if (!IdCardUtil.matchesPattern(userName)) {
            ToastUtils.showShort("请输入正确的姓名");
            return false;
        }

        if (!IdCardUtil.isValidIdCard(idCardNumber)) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return false;
        }

        return true;
    }

    /**
     * Replaces any earlier callback; passing null turns notification off.
     */
    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    @Override
    public boolean shouldInterceptKey() {
        return false;
    }

    public interface DismissCallback {
        void onDismiss();
    }

}
