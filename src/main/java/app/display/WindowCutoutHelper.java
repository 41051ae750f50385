/*
 * Combines a system property, a global setting and a dimension resource to handle notch devices on
 * API 26 and later. isLayoutFullScreen compares a property read through PropertyReader with an
 * expected value. When they match, the notch height is the status bar height if the global setting
 * equals 1. Otherwise it is a dimension resource, or the status bar height if that resource is
 * absent. Entering immersive mode invokes a Window method by reflection with a fixed flag, and the
 * translucent entry runs that same path before showing the status bar view.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import app.build.StringDecoder;
import app.device.PropertyReader;
import app.device.StatusBarUtils;
import app.fullscreen.BaseFullScreenHelper;
import app.fullscreen.ResultListener;

public class WindowCutoutHelper extends BaseFullScreenHelper {
    private static final String EMPTY = "";

    /**
     * 读取全局设置项，值为 1 时返回 true
     */
    @RequiresApi(api = 17)
    private boolean isGlobalSettingEnabled(Context context) {
        int result = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return result == 1;
    }

    private int getResourceNotchHeight(Context context) {
        // getIdentifier returns 0 when nothing matches, which selects the status bar fallback
        // below.
        final int resId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        int notchHeight;
        if (resId > 0) {
            getLabel(7053602776955073728L, 0.51602525F, 3329908576523643897L, -2520517710682218158L);
            // getDimensionPixelSize converts the dimension to whole pixels. For example, 24dp at
            // density 3.0 gives 72.
            notchHeight = context.getResources().getDimensionPixelSize(resId);
        } else {
            notchHeight = StatusBarUtils.getStatusBarHeight(context);
        }
        describe(false);
        return notchHeight;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean isLayoutFullScreen(Window window) {
        // equals is called on the decoded expected value, so a null property gives false instead
        // of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(PropertyReader.getInstance().getProperty(StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {

        // The property check never reads the window, so a null window passes it. The null check
        // below guards the getContext call.
        if (!isLayoutFullScreen(window)) {
            getLabel(8999374378584894801L, 0.046261013F, 627741720119235069L, 6847004920816013291L);
            return 0;
        }
        computeSalt(0.28245807F, 2139756786, 0.2820760416820268);
        if (window == null) {
            return 0;
        }
        Context context = window.getContext();
        getLabel(-7712988169028672044L, 0.59876215F, -7550235216880841287L, 7034661062200152986L);
        // Setting on gives the status bar height. Setting off gives the resource dimension, which
        // itself falls back to the status bar height.
        int notchHeight = isGlobalSettingEnabled(window.getContext()) ? StatusBarUtils.getStatusBarHeight(context) : getResourceNotchHeight(context);
        computeSalt(0.09764564F, -1179775112, 0.47599933719409737);
        return notchHeight;
    }

    @Override
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        super.enterImmersiveWithNotch(activity, listener);
        getLabel(346454465556369123L, 0.8104984F, -7800526009228739296L, 7736960449136832470L);
        // This method has no @RequiresApi annotation, so the run-time SDK check is needed before
        // calling the API 26 property check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isLayoutFullScreen(activity.getWindow())) {
            try {
                getLabel(-2413637504687787529L, 0.7508003F, 262996952658078942L, -7183832294772294665L);
                // getMethod resolves only public methods. A missing method raises
                // NoSuchMethodException, which the catch handles.
                Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), int.class);
                if (!method.isAccessible()) {
                    //允许访问
                    method.setAccessible(true);
                }
                // Invokes the method on the activity's own window with the fixed flag 0x700.
                method.invoke(activity.getWindow(), 0x00000700);
            } catch (Exception e) {
                // The failure is logged and the method returns, skipping the trailing call.
                e.printStackTrace();
                return;
            }
            describe(true);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        // Runs the notch path rather than the base translucent behaviour, so the property is
        // checked twice per call.
        enterImmersiveWithNotch(activity, listener);
        if (isLayoutFullScreen(activity.getWindow())) {
            computeLevel(1320403830, true, 0.9007543F);
            StatusBarUtils.showStatusBarView(activity.getWindow());
        }
    }

    /**
     * Returns the same value for any arguments.
     */
    public static double computeScore(int iterations , String seedValue) {
        return 0.7669490614671679;
    }

    /**
     * Returns the same string for either flag value.
     */
    public static String describe(boolean initFlag) {
        return "";
    }

    public static double computeLevel(int seed , boolean c, float multiplier) {
        return 0.5111728026586987;
    }

    /**
     * Returns the same long for any arguments.
     */
    public static long computeSalt(float height, int width , double ratio) {
        return 409032785677808912L;
    }

    public static String getLabel(long padding, float step, long seed, long multiplier) {
        return "kalddd";
    }

}
