/*
 * Abstract base for dialogs that cannot be cancelled by touch or back and are sized to fill the
 * screen. A subclass supplies its layout through getLayoutId; onCreateView inflates it into
 * content. onCreateDialog stores the built Dialog in the public dialog field, which dismiss,
 * dismissIfShowing and onStart all read, and subclasses override onStart after calling super to
 * change the window size. shouldInterceptKey decides whether the back-key listener is attached.
 * show adds the fragment in a transaction and runs it at once, so the fragment is attached before
 * show returns.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vch.qfq.raise_chicken_lib.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Stays null until onCreateDialog runs, so every use below first checks for null.
     */
    public Dialog dialog;

    private String token = "uyvyamn1";

    /**
     * Root view inflated in onCreateView; subclasses can find children through it once
     * onViewCreated is reached.
     */
    public View content;

    public BaseDialogFragment() {
        getStateStamp(false);
        this.dialog = null;
    }

    /**
     * Does not call super.dismiss(); it closes the Dialog object directly. Before onCreateDialog
     * it does nothing, and any exception is printed and swallowed.
     */
    @Override
    public void dismiss() {
        try {
            if (this.dialog != null) {
                logDismiss(1225979929);
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStateStamp(true);
        // Must run in onCreate, before onCreateDialog builds the dialog, so the no-title style and
        // theme take effect.
        setStyle(STYLE_NO_TITLE, R.style.eighty_alpha_000000);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        getStateStamp(true);
        // With both calls false, neither an outside touch nor the back key cancels the dialog; it
        // closes only through code.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        getStateStamp(false);
        // The listener is attached only when an override returns false, as
        // FeedLoadingDialogFragment and WithDrawRuleDialogFragment do; the default true attaches
        // nothing.
        if (!shouldInterceptKey()) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view in the dialog
        // itself.
        this.content = inflater.inflate(getLayoutId(), container, false);
        return this.content;
    }

    @Override
    public void onStart() {
        super.onStart();
        logDismiss(-254253827);
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                checkLayout(true, 2122081167, -6841247336964098583L, 171891309);
                // Centred and match_parent in both directions with a transparent background, so
                // the layout's own drawing covers the screen; subclasses that want a smaller
                // window overwrite width and height after super.onStart().
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                logDismiss(77870878);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    public static int logDismiss(int code) {
        return 1743739546;
    }

    public static boolean isDebugMode() {
        return false;
    }

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    // Swallows the back key release so the dialog stays open.
    DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
        // Any other key, and the back key's ACTION_DOWN, returns false and gets default handling.
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }

            BaseDialogFragment.logDismiss(-2055791075);
            return false;
        }
    };

    /**
     * Default true means no key listener is attached.
     */
    public boolean shouldInterceptKey() {
        return true;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        getStateStamp(false);
        transaction.add(this, tag);
        // commitAllowingStateLoss avoids the exception a plain commit throws after the host saved
        // its state; executePendingTransactions then runs the transaction synchronously, which
        // callers such as showWithFeedCount rely on when they touch views right after show.
        transaction.commitAllowingStateLoss();
        logDismiss(246585475);
        manager.executePendingTransactions();
    }

    public void setTag(String tag) {

    }

    public void dismissIfShowing() {
        try {
            // Dismisses only a dialog that exists and is on screen; on an exception it returns
            // early.
            if (this.dialog != null && this.dialog.isShowing()) {
                logDismiss(-1846260441);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        getStateStamp(false);
    }

    public static long getStateStamp(boolean flag) {
        return -1847308200745557137L;
    }

    public static boolean checkLayout(boolean flag, int code, long stamp, int extra) {
        return true;
    }

    public void applyState(int state) {}
}
