/*
 * Sets an activity's status bar color, first switching the window to draw system bar backgrounds
 * with content laid out behind the status bar when that is not yet the case. setStatusBarColor
 * checks the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit and, only if it is clear, goes through
 * makeStatusBarTransparent, which sets the layout and window flags and, on API 28 and above, the
 * display cutout mode. Both public methods return without effect on a null activity or window.
 */
package app.ads;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        applyTransparentIfNeeded(activity, window);
        // The window only paints this color once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which
        // is why the flag check has to run first.
        window.setStatusBarColor(color);
    }

    // 未设置 FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS 时先设为透明状态栏
    private static void applyTransparentIfNeeded(Activity activity, Window window) {
        int flags = window.getAttributes().flags;
        // The masked comparison is true only when the bit is clear, so a window already set up
        // keeps its current layout flags untouched.
        if ((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) {
            makeStatusBarTransparent(activity);
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            applyTransparentFlags(window);
        }
    }

    private static void applyTransparentFlags(Window window) {
        // These flags let content draw underneath the status bar, so layouts must handle the top
        // inset themselves.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Translucent status would override the color set afterwards, so it is cleared before the
        // background flag is added.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // API 28 is the first level with layoutInDisplayCutoutMode; older devices skip the cutout
        // setting.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Writing the params back with setAttributes applies the changed cutout mode to the
            // window.
            window.setAttributes(lp);
        }
    }
}
