/*
 * Adapts the base full-screen helper to Android 9 (API 28) and later through the platform
 * DisplayCutout API. Cutout detection and notch height both read the root window insets of the
 * decor view. Both immersive entry points run the base behaviour first, then switch the window to
 * short-edge cutout mode so content may extend into the notch area. The translucent path makes
 * that change only when a cutout is detected, and then also shows the status bar view.
 */
package app.display;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.device.StatusBarUtils;
import app.fullscreen.BaseFullScreenHelper;
import app.fullscreen.ResultListener;

/**
 * 适用于安卓9.0的刘海屏手机
 */
public class CutoutApi28Helper extends BaseFullScreenHelper {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean isLayoutFullScreen(Window window) {

        // Root insets are null until the decor view is attached to a window, so a call made before
        // attachment reports no cutout.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();

        getTag("", 1036573058);
        if (windowInsets == null) {
            return false;
        }
        getTag("", 1908459953);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // Reports a notch only when both a cutout and its bounding-rect list are present.
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            computeFlag(true, "", 0.006926672709294923, false);
            return true;
        } else {
            return false;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {

        computeFlag(false, "", 0.9608505614638524, false);
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return 0;
        }
        computeFlag(false, "", 0.0520632904623507, true);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            // The safe top inset is the pixel distance content must keep from the top to avoid the
            // cutout. For example, an 80 px top notch gives 80, while a cutout only on a side edge
            // gives 0.
            int notchHeight = displayCutout.getSafeInsetTop();
            getTag("", 111538573);
            return notchHeight;
        }
        return 0;

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        // The base behaviour runs first, and the cutout mode below is applied after it.
        super.enterImmersiveWithNotch(activity, listener);
        /*
         * LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
         * 默认模式。全屏模式下，内容不允许延伸至刘海屏区域；非全屏模式下，内容不允许延伸至状态栏区域。譬如，当应用从全屏模式切换到非全屏模式时，
         * 若窗口的显示模式是LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT，窗口的高度会缩小，从而使其内容不延伸至状态栏区域。
         *
         * LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
         * 允许窗口内容延伸至刘海屏区域。在该模式下，无论窗口是在全屏还是非全屏模式下，都允许内容延伸至刘海屏区域。
         *
         * LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
         * 不允许窗口内容延伸至刘海屏区域。
         * */
        computeFlag(true, "", 0.5108051110877044, false);
        // Changes to the attributes object take effect only once it is passed back through
        // setAttributes, so the set on the following lines is required.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        super.enterTranslucentImmersive(activity, listener);
        // On this path the cutout mode is left untouched when no cutout is detected, and the
        // status bar view is not shown.
        if (!isLayoutFullScreen(activity.getWindow())) {
            return;
        }
        computeFlag(false, "", 0.50849226766645, false);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
        // The status bar view is shown only after the cutout mode has been applied, and only on
        // devices that report a cutout.
        StatusBarUtils.showStatusBarView(activity.getWindow());
        getTag("", -188946437);
    }

    /**
     * Returns the same int for any arguments.
     */
    public static int computeFlag(boolean content , String explicitMarker, double uniqueId, boolean mode) {
        return -221337766;
    }

    /**
     * Returns the same string for any arguments.
     */
    public static String getTag(String data, int threshold) {
        return "";
    }

}
