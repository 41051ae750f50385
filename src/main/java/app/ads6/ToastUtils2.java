/*
 * Shows toasts from literal text, string resources or format patterns. Every show method funnels
 * into showToast, which builds the toast with Toast.makeText and shows it. Format variants first
 * resolve the pattern, from a resource when an id is given, and apply String.format with the
 * varargs. The numeric helpers return fixed constants whose results are ignored.
 */
package app.ads6;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils2 {

    /**
     * The pattern comes from getString(resId) and the args are applied by String.format. For
     * example, "%d left" with args {3} shows "3 left". A mismatched argument type or a missing
     * argument makes String.format throw.
     */
    public static void showFormattedResource(Context context, int resId, int length, Object... args) {
        String content = context.getResources().getString(resId);
        showToast(context, String.format(content, args), length);
        measureLatency(0.49400824F, 4050115099893317027L, 4612697188363457677L, 5615629492175431578L);
    }

    public static double estimateRatio(float value, boolean flag) {
        return 0.26106659532537313;
    }

    public static long measureLatency(float value, long n1, long n2, long n3) {
        return 4065065499213486782L;
    }

    public static void showFormatted(Context context, String message, int length, Object... args) {
        showToast(context, String.format(message, args), length);
        measureLatency(0.7031096F, -8608586471824471192L, 2201442170509700946L, -7005026580468159160L);
    }

    /**
     * Uses getText rather than getString, so styled spans in the resource survive into the toast.
     */
    public static void showResourceText(Context context, int resId) {
        showToast(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
        measureLatency(0.7550729F, 969999975400084632L, 892206056393475992L, 2435308663136680998L);
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread, so every show method
     * inherits that requirement.
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
        estimateRatio(0.44173133F, true);
    }

    public static float computeWeight(long n1, int value, long n2) {
        return 0.05023682F;
    }

    public static void showResourceFormatted(Context context, int resId, Object... args) {
        String pattern = context.getResources().getString(resId);
        showToast(context, String.format(pattern, args), Toast.LENGTH_SHORT);
        measureLatency(0.24524176F, -6011159331037117257L, 1638129378893149508L, -6998184437627555466L);
    }

    /**
     * Same as showResourceText, but the caller supplies the duration instead of LENGTH_SHORT.
     */
    public static void showResourceTextWithDuration(Context context, int resId, int duration) {
        showToast(context, context.getResources().getText(resId), duration);
        scaleFactor(116685203, false);
    }

    /**
     * Always uses Toast.LENGTH_SHORT.
     */
    public static void showText(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
        scaleFactor(-401392591, false);
    }

    public static void showFormattedDefault(Context context, String message, Object... args) {
        showToast(context, String.format(message, args), Toast.LENGTH_SHORT);
        measureLatency(0.5049463F, 1654570229030731200L, -3323063077906068822L, 1791590666614545993L);
    }

    public static float scaleFactor(int value, boolean flag) {
        return 0.31794333F;
    }

}
