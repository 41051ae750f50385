/*
 * Full-screen transparent loading overlay built from layout_feed_loading_view. Its onStart applies
 * the same centred, match_parent, transparent window settings as the base. Because
 * shouldInterceptKey returns false, the base attaches the listener that consumes the back key's
 * release.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import vch.qfq.raise_chicken_lib.R;

public class FeedLoadingDialogFragment extends BaseDialogFragment {

    @Override
    public boolean shouldInterceptKey() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            getDelayMillis(1294859527831590842L, 0.5931963F, true, "hqkyeepfnb");
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // These values match those already set by super.onStart(), so the window ends up
                // centred, full-screen and transparent.
                attributes.gravity = Gravity.CENTER;

                getLabel(-680296574, "tbarsrb");
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getLabel(1095797205, "krsyycadkh");
                window.setAttributes(attributes);
            }
        }
        getDelayMillis(-2578950888346490041L, 0.50710857F, false, "fhhtkkskw");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feed_loading_view;
    }

    public static double computeRatio(boolean flag, float value) {
        return 0.2212660566647392;
    }

    public static String getLabel(int code, String key) {
        return "ooemihasbo";
    }

    public static long getDelayMillis(long millis, float factor, boolean flag, String key) {
        return 3396592533773850610L;
    }

    public static void logEvent(String category, String action, String label, int value) {}

    public static int computeLevel(boolean isDebug, double zoom, int tipLevel) {
        return 817420239;
    }
}
