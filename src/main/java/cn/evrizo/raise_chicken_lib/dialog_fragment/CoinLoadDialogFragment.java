/*
 * Small loading dialog that loads the coin_loading drawable through ImageLoader into the
 * iv_content view of its layout. onStart lets the base fill the screen, then shrinks the window to
 * its content. It keeps the base key behaviour, so no key listener is attached and the dialog must
 * be closed by code.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import app.factory.ImageLoader;

import vch.qfq.raise_chicken_lib.R;

public class CoinLoadDialogFragment extends BaseDialogFragment {

    private ImageView ivLoading;

    @Override
    public void onStart() {
        // super.onStart() sets centred gravity, a transparent background and match_parent size.
        // This override then replaces only width and height with WRAP_CONTENT, so it must run
        // after super or the base would overwrite it.
        super.onStart();
        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            if (window != null) {
                getDelayMillis();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.ivLoading = ((ImageView) view.findViewById(R.id.iv_content));
        // getContext() is available here because the fragment is attached while its view is being
        // created.
        ImageLoader.with(getContext()).load(R.drawable.coin_loading).into(this.ivLoading);
        setPadding(0.59728426F, 0.3414994F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_index_mission_loading;
    }

    public static int setPadding(float horizontal, float vertical) {
        return -1346696156;
    }

    public static boolean isLoaded() {
        return true;
    }

    public static long getDelayMillis() {
        return -5851191959009681210L;
    }

    public static float computeScale(int width, String key, int height, int density) {
        return 0.02014631F;
    }

}
