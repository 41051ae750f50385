/*
 * Withdrawal failure notice shown in a centred, wrap_content window with a transparent background.
 * Its title is decoded from the Base64 text in withdraw_fail_tip, and the tv_know button dismisses
 * the dialog. Views are found through the base's content field, which onCreateView has set before
 * onViewCreated calls bindViews.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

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

import org.jetbrains.annotations.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithdrawFailDialogFragment extends BaseDialogFragment {

    private TextView titleView;


    @Override
    public void onStart() {
        super.onStart();
        getDelayMillis(-7500464883328180766L);
        if(this.dialog != null) {
            Window window = this.dialog.getWindow();
            if(window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // Replaces the base's match_parent size so the window fits its layout.
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                getScaleRatio(0.32357413F);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }

        logStart(1895102053472002633L, true);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getScaleRatio(0.6103749F);
        bindViews();
    }

    private void bindViews() {
        // content is non-null here because onCreateView stored it before onViewCreated runs.
        TextView tvKnow = content.findViewById(R.id.tv_know);
        TextView tvTitle = content.findViewById(R.id.tv_title);
        QfqFunctionUtil.setClickEvent(tvKnow, this::onKnowClick);
        tvTitle.setText(Base64Utils.decodeStr(this.getString(R.string.withdraw_fail_tip)));
        isReady();
    }

    private void onKnowClick() {
        // Closes through the base dismiss, which dismisses the Dialog only if it exists.
        this.dismiss();
        computeTimeout(0.7954415494183137, "mvjr", 0.777905498952101, 0.72973996F);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_fail;
    }

    public static void logStart(long stamp, boolean flag) {
    }

    public static long computeTimeout(double start, String key, double end, float factor) {
        return -4859412367903061124L;
    }

    public static long getDelayMillis(long milliseconds) {
        return -2198063233914998286L;
    }

    public static boolean isReady() {
        return true;
    }

    public static double getScaleRatio(float scale) {
        return 0.16946643265018813;
    }
}
