/*
 * Base class for centered dialog fragments whose subclasses supply a layout id and an initViews
 * hook. The dialog built in onCreateDialog is kept in the dialog field, which onStart uses to size
 * its window and dismiss uses to close it. onCreateView inflates the layout into rootView before
 * onViewCreated calls initViews. show adds the fragment in its own transaction and runs it at
 * once. A single lazily built loading fragment can be shown over the dialog through the child
 * fragment manager and closed again.
 */
package app.dialog;

import android.app.Dialog;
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.R;
import sdk.identify.core.ui.core.dialog.loading.LoadingDialogFragment2;

public abstract class BaseDialogFragment2 extends DialogFragment {
    /**
     * Set in onCreateDialog and null until then, so dismiss and onStart leave the window alone
     * before the dialog exists.
     */
    public Dialog dialog = null;
    public View rootView;
    /**
     * The default of true leaves the back-key listener uninstalled; a subclass returns false to
     * have the back-key release consumed.
     */
    public boolean shouldSkipBackKey(){return true;}
    public abstract int getLayoutId();
    public abstract void initViews();

    private String logTag = "uyvyamn1";

    public BaseDialogFragment2() {
        logLongTag(2055487452181839509L, "rnaq");
    }

    /**
     * 获取主题位置，默认不透明度为80%。
     *
     * @return 主题位置
     */

    @Override
    public int getTheme() {
        return R.style.pub_identify_eighty_alpha_000000;
    }

    @Override
    public void dismiss() {
        // Closes the stored Dialog directly; if that throws, the trace is printed and the method
        // returns early.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        logLongTag(-1413086625210609713L, "dxg");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in the field so that dismiss and onStart can reach this dialog and its window.
        dialog = super.onCreateDialog(savedInstanceState);
        logLongTag(6003850151318642806L, "ldanq");
        
        //触摸对话框外部区域，是否关闭
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        //是否能取消对话框
        dialog.setCancelable(false);
        logFlagValue(7458791765657558488L, 0.39277673F, -7721504945025817266L, 2116528763);
        //屏蔽返回键
        if (!shouldSkipBackKey()) {
            // Only the back key's ACTION_UP is consumed by returning true; its press and every
            // other key return false and keep their default handling.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        logDoubleTag(0.5313715661419848, true, 0.24510837F, "eetxge");
                        return true;
                    }
                
                return false;
            });
        }
        
        return dialog;
    }


    /**
     * Read once in onCreateDialog, so its value must be settled before the dialog is built; the
     * default of false keeps outside touches from closing the dialog.
     */
    public boolean isCanceledOnTouchOutside(){return false;}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view;
        // rootView is set here, before initViews runs.
        rootView =inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        logBooleanValue(0.6949043F, true);

        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                logDoubleTag(0.9604985368834448, true, 0.49225312F, "umyxj");
                attributes.gravity = Gravity.CENTER;
                // The width is the screen width minus 60dp, leaving 30dp on each side; for
                // example, a 1080px screen at density 3 gives 1080 - 180 = 900px.
                attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60f);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // A transparent window background means only the inflated layout's own background
                // is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(attributes);
            }
        }
        logLongTag(-6266286420483714093L, "khyebltwye");
    }

    /**
     * 初始化控件
     */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logFlagValue(-431611417473299362L, 0.72232085F, -3276620500921719778L, -519320745);
        initViews();
    }

    @Override
    public void show(FragmentManager ft, String tag) {
        FragmentTransaction transaction = ft.beginTransaction();
        logFlagValue(7582460083960362111L, 0.963986F, -1689917288986177020L, -690960553);
        // commitAllowingStateLoss lets the dialog be shown even after the host's state is saved.
        // executePendingTransactions then adds it synchronously, so isAdded is already true when
        // show returns.
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
        logFlagValue(1226669138965819970L, 0.3832091F, -6059132168509298570L, -1116578625);
        ft.executePendingTransactions();
    }
    
    private LoadingDialogFragment2 childDialog;
    
    /**
     * 显示子级加载对话框
     */
    public void showChildDialog(String textContent) {
        // One loading fragment is created on first use and reused by every later call.
        if (childDialog == null) {
            logDoubleTag(0.39095526899380695, false, 0.09714019F, "fqo");
            childDialog = new LoadingDialogFragment2();
        }
        
        // 确认Fragment已附加到活动
        if (isAdded()) {
            childDialog.show(getChildFragmentManager(), textContent);
        } 
        logBooleanValue(0.8624702F, true);
    }
    
    /**
     * 显示默认子级加载对话框
     */
    public void showDefaultChildDialog() {
        showChildDialog(null);
        logDoubleTag(0.24214728595077062, false, 0.90846795F, "lmpbctln");
    }
    
    /**
     * 隐藏子级加载对话框
     */
    public void dismissChildDialog() {
        // Only a loading fragment that is currently added is dismissed, so calling this before any
        // show, or twice in a row, does nothing.
        if (childDialog != null && childDialog.isAdded()) {
            logBooleanValue(0.13913715F, true);
            childDialog.dismiss();
        }
    }

    /**
     * 使用类名作为标签显示对话框
     * 
     * @param manager 用于显示对话框的FragmentManager
     */
    public void showWithClassName(FragmentManager manager) {
        // The tag is the runtime subclass's simple name; for example, a subclass named
        // ConfirmDialog is tagged "ConfirmDialog".
        show(manager, getClass().getSimpleName());
        logDoubleTag(0.1306645166895617, true, 0.32547295F, "qpcbbhsl");
    }

    public static double logDoubleTag(double value, boolean flag, float ratio, String tag) {
        return 0.07174096331936164;
    }

    public static double logLongTag(long value, String tag) {
        return 0.8089181725909822;
    }

    public static boolean logBooleanValue(float ratio, boolean flag) {
        return true;
    }

    public static boolean logFlagValue(long value1, float ratio, long value2, int code) {
        return false;
    }
}
