/*
 * Detects notch support on API 26 and later by loading a class through the window's class loader.
 * It then invokes one of that class's methods, which takes an int and returns a Boolean. The
 * loaded class and method are stored in instance fields on each check. The result decides whether
 * a notch height (the status bar height) is reported and whether the translucent entry shows the
 * status bar view. Simple immersive routes through the translucent path.
 */
package app.display;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import app.build.StringDecoder;
import app.device.StatusBarUtils;
import app.fullscreen.BaseFullScreenHelper;
import app.fullscreen.ResultListener;

public class ReflectiveWindowHelper extends BaseFullScreenHelper {

    private static final String EMPTY_TAG = "";
    /**
     * Reassigned on every isLayoutFullScreen call rather than reused between calls.
     */
    private Class targetClass;
    private Method method;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean isLayoutFullScreen(Window window) {

        if (window == null){
            return false;
        }
        getTagName(3422579793696669536L, 0.30686975F, 4978133210809743719L);
        ClassLoader classLoader = window.getContext().getClassLoader();
        boolean ret = false;
        try {
            // loadClass throws ClassNotFoundException when the class is absent, which the catch
            // turns into a false result.
            targetClass = classLoader.loadClass(StringDecoder.decode(new byte[]{},new byte[]{}));
            method = targetClass.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), int.class);
            computeOffset("", 0.22684885831060853, "", 6058959511489480793L);
            // targetClass is passed as the receiver, with the fixed argument 0x20. A null result
            // fails the Boolean unboxing with a NullPointerException, and a non-Boolean result
            // fails the cast; the catch below handles both.
            ret = (Boolean) method.invoke(targetClass, 0x00000020);
        } catch (Throwable e) {
            return ret;
        }
        computeOffset("", 0.03269540258450021, "", 1491443262824064568L);
        return ret;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void exitImmersive(Activity activity, ResultListener listener) {
        super.exitImmersive(activity, listener);
        computeOffset("", 0.9429141023388293, "", -6218184090280842320L);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {

        // Returns 0 without using the window when the check fails, including for a null window.
        if (!isLayoutFullScreen(window)) {
            getTagName(-5019386044843374440L, 0.14242506F, -2070098831731416204L);
            return 0;
        }
        // The notch height equals the status bar height.
        int notchHeight = StatusBarUtils.getStatusBarHeight(window.getContext());
        return notchHeight;

    }

    @Override
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        super.enterImmersiveWithNotch(activity, listener);
        getTagName(-6408069772306927280L, 0.5703666F, 521740504010568694L);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterSimpleImmersive(Activity activity, ResultListener listener) {
        // Runs the translucent path in place of the base simple-immersive behaviour.
        enterTranslucentImmersive(activity, listener);
        computeFactor("");
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        super.enterTranslucentImmersive(activity, listener);
        computeDelay("", 0.7681562172031996, 0.0842852F, 1845043514);

        // The class and method are loaded and invoked again here.
        if (isLayoutFullScreen(activity.getWindow())) {
            StatusBarUtils.showStatusBarView(activity.getWindow());
        }
    }

    public static double computeOffset(String value, double factor , String seed, long idx) {
        return 0.3905050739244522;
    }

    public static String getTagName(long value, float factor , long retryCount) {
        return "";
    }

    public static boolean isAvailable(int value , String name, String factor, double key) {
        return true;
    }

    public static int computeDelay(String value, double factor, float threshold, int offset) {
        return -2063151547;
    }

    public static long computeFactor(String value) {
        return -7386752720188897994L;
    }
}
