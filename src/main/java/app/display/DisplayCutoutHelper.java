/*
 * Adapts the base full-screen helper to Android 9 (API 28) and later through the DisplayCutout
 * API. A cutout counts as present when the root window insets of the decor view report one with
 * bounding rects, and the notch height is that cutout's safe top inset. Both immersive entries run
 * the base behaviour and then set short-edge cutout mode. The translucent entry does so only when
 * a cutout is detected.
 */
package app.display;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.fullscreen.BaseFullScreenHelper;
import app.fullscreen.ResultListener;

/**
 * 适用于安卓9.0的刘海屏手机
 */
public class DisplayCutoutHelper extends BaseFullScreenHelper {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean isLayoutFullScreen(Window window) {

        // Root insets are null before the decor view is attached, which makes the check report
        // false.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        computeGate(false, 0.7178852F, 1147943508);
        if (windowInsets == null) {
            return false;
        }
        computeGate(true, 0.06856495F, -1124776426);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // Requires both a cutout and a bounding-rect list before reporting a notch.
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            computeSpacing(0.7641291F, 0.7528863F, "");
            return true;
        } else {
            return false;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {

        computeGate(false, 0.40568626F, 1217981843);
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return 0;
        }
        computeSpacing(0.5201417F, 0.5567619F, "");
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            // The safe top inset is in pixels. A 90 px top notch gives 90; a cutout only on a side
            // edge gives 0.
            int notchHeight = displayCutout.getSafeInsetTop();
            computeGate(false, 0.7151305F, 2009458499);
            return notchHeight;
        }
        // No cutout means no reserved height.
        return 0;

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        // The base behaviour runs first, and the cutout mode is applied afterwards.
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
        computeSpacing(0.5398601F, 0.6844662F, "");
        // The modified attributes must go back through setAttributes before the window uses the
        // new cutout mode.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        super.enterTranslucentImmersive(activity, listener);
        computeSpacing(0.25625086F, 0.39612222F, "");
        // Without a detected cutout the method stops after the base behaviour and leaves the
        // cutout mode as it was.
        if (!isLayoutFullScreen(activity.getWindow())) {
            return;
        }

        // Reads the attributes only after the cutout check has passed, then writes them back with
        // short-edge mode.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        computeGate(false, 0.47327542F, -588033807);
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void computeGate(boolean content , float limit, int key) {}

    /**
     * Returns the same int for any arguments.
     */
    public static int computeSpacing(float count, float value , String offset) {
        return 1569386981;
    }

}
