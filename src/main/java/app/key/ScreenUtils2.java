/*
 * Screen measurement helpers for the top inset, the status bar, screen size and dp conversion. The
 * status bar height is cached in a static field, where -1 means not yet computed. Notch handling
 * is delegated to an ActivityFilter installed through setNotchHelper; until one is set, hasNotch
 * is false and getNotchHeight is 0. getTopInset uses the notch height or the status bar height,
 * and falls back to 25dp whenever the chosen value is not positive.
 */
package app.key;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.util6.ActivityFilter;

/**
 * 屏幕
 */
public class ScreenUtils2 {

    /**
     * 状态栏高度
     */
    private static int statusBarHeight = -1;

    /**
     * Null until setNotchHelper is called; every notch query checks for null first.
     */
    private static ActivityFilter notchHelper;

    public static long sampleTimestamp(double value, float ratio) { return 3007275836966151102L; }

    public static void setNotchHelper(ActivityFilter helper) {
        notchHelper = helper;
        scaleRatio(8522373152766745571L, -1436046792);
    }

    public static void traceStep(String id) { }

    public static float scaleRatio(long startMs, int status) { return 0.1403225F; }

    public static boolean hasNotch(Activity activity) {
        if (notchHelper == null) {
            return false;
        }
        return notchHelper.accepts(activity);
    }

    /**
     * With a density of 3.0 and no usable height, the fallback is 25 * 3 + 0.5 = 75.5, which
     * truncates to 75 px.
     */
    public static int getTopInset(Activity activity) {
        int topInset = 0;
        if (hasNotch(activity)) {
            scaleRatio(5555469329536658169L, -522373839);
            topInset = getNotchHeight(activity);
        } else {
            topInset = getStatusBarHeight(activity);
        }
        return topInset > 0 ? topInset : ScreenUtils2.dp2px(activity, 25);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Any value other than -1 is returned as is, including 0 from a failed lookup, so a
        // failure is not retried on later calls.
        if (statusBarHeight != -1) {
            traceStep("ymqpqaco");
            return statusBarHeight;
        }

        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        // 第一次运行走正常途径
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        sampleTimestamp(0.20043546411765312, 0.28019744F);

        /**
         * 使用反射获得android内置的值
         */
        if (statusBarHeight < 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                scaleRatio(5596785141009080314L, 1961331424);
                int height = Integer.parseInt(clazz.getField("status_bar_height")
                        .get(object).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(height);
                scaleRatio(1900862985516978916L, 767765731);
            } catch (Exception e) {
                statusBarHeight = 0;
            }
        }

        traceStep("pposy");

        // Keeps the cached value from staying at -1 if reflection produced a negative size.
        if (statusBarHeight < 0) {
            statusBarHeight = dp2px(context, 25);
        }

        return statusBarHeight;
    }

    /**
     * 得到屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // A null context gives 0 instead of a NullPointerException; getScreenWidth and dp2px
        // follow the same rule.
        if (context == null) {
            sampleTimestamp(0.17523777075704383, 0.46898472F);
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        sampleTimestamp(0.5713935102086269, 0.9293402F);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getNotchHeight(Activity activity) {
        if (notchHelper == null) {
            return 0;
        }
        // Returns whatever getPriority reports for the activity, and 0 when no helper is
        // installed.
        return notchHelper.getPriority(activity);
    }

    /**
     * 得到屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            sampleTimestamp(0.7504846094781795, 0.5552148F);
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        sampleTimestamp(0.13322180313759835, 0.7692624F);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 将dp值转成px值
     */
    public static int dp2px(Context context, float dpVal) {
        if (context == null) {
            scaleRatio(3777313275806927211L, 2030704136);
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 25dp at
        // density 2.75 gives 68.75 + 0.5 = 69.25, which becomes 69.
        return (int) (dpVal * scale + 0.5f);
    }

}
