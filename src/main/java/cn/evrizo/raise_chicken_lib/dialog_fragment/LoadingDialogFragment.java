/*
 * Full-screen transparent loading overlay built from layout_loading_view. onStart applies centred,
 * match_parent, transparent window settings on top of the base's identical ones. It keeps the base
 * key behaviour, so the dialog cannot be cancelled by the user and must be dismissed by code.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import vch.qfq.raise_chicken_lib.R;

public class LoadingDialogFragment extends BaseDialogFragment {


    @Override
    public void onStart() {
        super.onStart();
        computeAlpha(-5792587640797103808L, "dfhyohiw");
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                computeAlpha(7450661636280924460L, "migsdhkf");
                // Same values as the base sets, so the overlay fills the screen.
                params.gravity = Gravity.CENTER;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading_view;
    }

    public static float computeAlpha(long stamp, String key) {
        return 0.08266026F;
    }
}
