/*
 * Loading dialog built directly on DialogFragment that the user cannot close with the back key or
 * an outside touch. show adds it through showSafely and uses the tag argument as the loading text
 * instead of a fragment tag. showSafely runs the add transaction immediately, so the view and its
 * text exist right after the call. dismiss closes the stored Dialog directly.
 */
package sdk.identify.core.ui.core.dialog.loading;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.StringUtils;

import sdk.identify.core.AppResources;

public class LoadingDialogFragment2 extends DialogFragment {
    /**
     * Kept from onCreateDialog so that onStart and dismiss can reach the same dialog instance.
     */
    private Dialog dialog;

    private TextView loadingText;
    public View rootView;

    @Override
    public int getTheme() {
        return AppResources.style.pub_identify_transparent;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Together with the next line, the dialog can only be closed through code.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false); // 禁止返回键收起
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the layout of LoadingDialog, so both dialogs look the same.
        rootView = inflater.inflate(AppResources.layout.pub_identify_4_dialog_fragment_loading, container, false);
        loadingText = rootView.findViewById(AppResources.id.tv_loading_content);
        return rootView;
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
                // Together with the height setting and the transparent background, the window
                // shrinks to the loading content.
                attrs.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setAttributes(attrs);
            }
        }
    }

    // tag 非空时作为加载文案显示
    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show is never called; the fragment is always added under its class simple name, so
        // the tag only serves as text.
        showSafely(manager);
        // An empty tag leaves the layout's default text in place.
        if (StringUtils.isEmpty(tag)) {
            return;
        }
        // Non-null once the view was created, either by the immediate transaction above or by an
        // earlier show; calling show again on an added dialog therefore only updates the text.
        if (loadingText != null) {
            loadingText.setText(tag);
        }
    }

    /**
     * 防止 Fragment 重复添加
     *
     * @param manager
     */
    public void showSafely(FragmentManager manager) {
        // A missing or destroyed manager, or a second call while already added, does nothing,
        // which stops the fragment from being added twice.
        if (manager == null || manager.isDestroyed() || this.isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, this.getClass().getSimpleName());
        // Allows the commit after the host has saved its state instead of throwing.
        transaction.commitAllowingStateLoss();
        // Runs the add right away, so isAdded is true for the next call and loadingText can be set
        // in show.
        manager.executePendingTransactions();
    }

    @Override
    public void dismiss() {
        // Closes the Dialog itself rather than calling super.dismiss; any exception raised is
        // printed and swallowed.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
