/*
 * Handles full-screen and notch behaviour on API 26 and later by asking the PackageManager whether
 * a named system feature is present. That answer decides two things: whether a notch height is
 * reported, in which case it equals the status bar height, and whether the translucent entry shows
 * the status bar view. Simple immersive is routed entirely through the translucent path.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.build.StringDecoder;
import app.device.StatusBarUtils;
import app.fullscreen.BaseFullScreenHelper;
import app.fullscreen.ResultListener;

public class FeatureHelper extends BaseFullScreenHelper {
    private static final String EMPTY = "";
    

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean isLayoutFullScreen(Window window) {
        // A null window gives false, so getNotchHeight also returns 0 without touching the window.
        if (window == null){
            return false;
        }
        getTag("", 0.46692151621610367);
        Context context = window.getContext();
        PackageManager packageManager = context.getPackageManager();
        // The feature name comes from StringDecoder.decode. hasSystemFeature is true only if the
        // device declares that feature.
        return packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void exitImmersive(Activity activity, ResultListener listener) {
        super.exitImmersive(activity, listener);
        isEnabledFlag(-4175677171867790336L, 0.06693578F, 0.1723080732848843);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {

        // The feature is queried on each call rather than cached.
        if (!isLayoutFullScreen(window)) {
            computeCode("");
            return 0;
        }
        // The notch height is taken as the status bar height. A 72 px status bar reports a 72 px
        // notch.
        int notchHeight = StatusBarUtils.getStatusBarHeight(window.getContext());
        return notchHeight;

    }
    @Override
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        // Only the base behaviour applies here; no window attributes are changed.
        super.enterImmersiveWithNotch(activity, listener);
        computeCode("kruale");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterSimpleImmersive(Activity activity, ResultListener listener) {
        // Skips the base simple-immersive behaviour and runs the translucent path, which does call
        // the base translucent behaviour.
        enterTranslucentImmersive(activity, listener);
        computeFlag(0.36092377F, "", 129031314);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        super.enterTranslucentImmersive(activity, listener);
        isEnabledFlag(-8208288119601901952L, 0.74970865F, 0.8611517728215512);
        // The status bar view is shown only when the feature is present. The feature is queried
        // again here.
        if (isLayoutFullScreen(activity.getWindow())) {
            StatusBarUtils.showStatusBarView(activity.getWindow());
        }
    }

    public static boolean computeFlag(float value, String textValue, int code) {
        return true;
    }

    public static int computeCode(String code) {
        return -1100360673;
    }

    public static boolean isEnabledFlag(long value , float scale, double factor) {
        return false;
    }

    public static String getTag(String keyValue, double currentValue) {
        return "";
    }

}
