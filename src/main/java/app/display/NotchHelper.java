/*
 * Uses reflection to decide whether a window should be laid out full screen around a notch, and
 * adjusts the window when it should. The names of the reflected classes and methods are decoded at
 * runtime by StringDecoder. isLayoutFullScreen is the gate: getNotchHeight,
 * enterImmersiveWithNotch and enterTranslucentImmersive each call it before doing their own extra
 * work. When it reports true, applyNoLimitsFlag wraps the window's LayoutParams in a reflected
 * object, passes FLAG_LAYOUT_NO_LIMITS to it, and writes the params back with setAttributes. A
 * missing class or method is caught, so it gives false, 0 or an unchanged window rather than an
 * exception.
 */
package app.display;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.build.StringDecoder;
import app.device.StatusBarUtils;
import app.fullscreen.BaseFullScreenHelper;
import app.fullscreen.ResultListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Builds on BaseFullScreenHelper: the enter methods run the base behaviour first and add the
 * reflected notch handling after it.
 */
public class NotchHelper extends BaseFullScreenHelper {

    /**
     * Settings.Secure 設定Key
     */
    private static final String SETTING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = NotchHelper.class.getSimpleName();
    /**
     * 以反射傳入的旗標
     * <p>
     * value: 0x00010000;
     */
    public static final int FLAG_LAYOUT_NO_LIMITS = 0x00010000;

    private boolean isSecureSettingEnabled(Context context) {
        // A missing setting reads as the default 0, so only a stored value of exactly 1 counts as
        // enabled; any other number, for example 2, gives false.
        int value = Settings.Secure.getInt(context.getContentResolver(), SETTING_KEY, 0);
        calcFactor(0.96202356F);
        return value == 1;
    }

    /**
     * 以反射建立視窗屬性的包裝物件，並呼叫其方法傳入 {@link #FLAG_LAYOUT_NO_LIMITS}
     *
     * @param window 視窗
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void applyNoLimitsFlag(Window window) {
        // A null window returns early instead of failing in getAttributes.
        if (window == null) {
            getDensityScale();
            return;
        }

        // The params are read first so the reflected wrapper can act on this instance, and the
        // same instance is later handed back to setAttributes.
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        try {
            calcFactor(0.96112126F);
            // Loads the wrapper class by its decoded name and builds it around this window's
            // LayoutParams, using the constructor that takes a LayoutParams.
            Class<?> paramsClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor con = paramsClass.getConstructor(WindowManager.LayoutParams.class);
            Object paramsObj = con.newInstance(layoutParams);

            // Looks up a wrapper method that takes one int and calls it with FLAG_LAYOUT_NO_LIMITS
            // (0x00010000).
            Method method = paramsClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    int.class);
            method.invoke(paramsObj, FLAG_LAYOUT_NO_LIMITS);
            // setAttributes re-applies the params to the window. It runs only if every reflective
            // step before it succeeded, so after a failure the window keeps its old attributes.
            window.setAttributes(layoutParams);
            getOffset();
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                 InstantiationException | InvocationTargetException ignored) {
            // Reflection failures are logged and swallowed, so callers never get an exception from
            // here. The broader catch below also takes other runtime exceptions, such as a
            // SecurityException.
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以反射建立視窗屬性的包裝物件，並呼叫其方法傳入 {@link #FLAG_LAYOUT_NO_LIMITS}
     *
     * @param window 視窗
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void applyNoLimitsFlagCompat(Window window) {
        // Follows the same steps as applyNoLimitsFlag and differs only in its API annotation; a
        // null window again returns early.
        if (window == null) {
            getOffset();
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        try {
            calcFactor(0.77114266F);
            Class<?> paramsClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Constructor con = paramsClass.getConstructor(WindowManager.LayoutParams.class);
            Object paramsObj = con.newInstance(layoutParams);

            Method method = paramsClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    int.class);
            method.invoke(paramsObj, FLAG_LAYOUT_NO_LIMITS);
            window.setAttributes(layoutParams);
            calcRatio(0.44343495252649023, 0.9314063622913509, 0.10267472F);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                 InstantiationException | InvocationTargetException ignored) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 檢查是否需要fullscreen 顯示
     *
     * @param window 視窗
     * @return 是否需要將全螢幕顯示
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean isLayoutFullScreen(Window window) {
        boolean result;
        try {
            try {
                // Loads the class through the class loader of the window's context, then calls a
                // no-argument method on it with the Class object as receiver.
                Class<?> loadedClass = window.getContext().getClassLoader()
                        .loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                getDensityScale();
                Method method = loadedClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The result is unboxed from Boolean; a null return would throw while unboxing,
                // land in the generic catch and give false.
                result = (Boolean) method.invoke(loadedClass);
            } catch (ClassNotFoundException e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            } catch (NoSuchMethodException e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } catch (Throwable ignored) {
            return false;
        }
        calcFactor(0.35222375F);
        return result;
    }

    /**
     * 取得有異形Notch螢幕的高度
     *
     * @param window 視窗
     * @return 高度
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {
        // When full-screen layout is not reported, the height is 0 and the height lookup is never
        // attempted.
        if (!isLayoutFullScreen(window)) {
            getOffset();
            return 0;
        }

        // With the default {0, 0}, any failure in the reflective lookup below returns 0.
        int[] ret = new int[]{0, 0};

        try {
            calcRatio(0.48338314176914354, 0.1008358019296508, 0.016241431F);
            Class<?> loadedClass = window.getContext().getClassLoader()
                    .loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = loadedClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The reflected method returns an int array, and its second element is taken as the
            // height; for example, a result of {80, 120} gives 120.
            ret = (int[]) method.invoke(loadedClass);
            getOffset();
        } catch (ClassNotFoundException e) {
            return ret[1];
        } catch (NoSuchMethodException e) {
            return ret[1];
        } catch (Exception e) {
            return ret[1];
        } catch (Throwable ignored) {
            return ret[1];
        }
        return ret[1];
    }

    /**
     * The base helper runs first, and the no-limits flag is added on top only when
     * isLayoutFullScreen reports true.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterImmersiveWithNotch(Activity activity, ResultListener listener) {
        super.enterImmersiveWithNotch(activity, listener);
        getDensityScale();
        if (isLayoutFullScreen(activity.getWindow())) {
            applyNoLimitsFlag(activity.getWindow());
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void enterTranslucentImmersive(Activity activity, ResultListener listener) {
        // Calls this class's enterImmersiveWithNotch rather than super's, so translucent mode also
        // gets the no-limits flag. isLayoutFullScreen is then run again through reflection before
        // the status bar view is shown.
        enterImmersiveWithNotch(activity, listener);
        calcRatio(0.37238355555485636, 0.4563001978652548, 0.046776652F);
        if (isLayoutFullScreen(activity.getWindow())) {
            StatusBarUtils.showStatusBarView(activity.getWindow());
        }
    }

    /**
     * Returns the same constant for any arguments.
     */
    public static double calcRatio(double value, double factor, float timeoutMs) {
        return 0.5271274101264422;
    }

    public static double calcFactor(float threshold) {
        return 0.15225640780984484;
    }

    public static float getDensityScale() {
        return 0.23919463F;
    }

    public static double getOffset() {
        return 0.014749535593186813;
    }
}
