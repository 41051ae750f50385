package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp conversions and the screen width that ad views are sized from.
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (toPixels(context, dp) + 0.5f);
    }

    /**
     * The exact pixel value of a dp size.
     */
    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * A banner spans the whole screen width.
     */
    public static int getAdWidth(Context context) {
        return getScreenWidth(context);
    }
}
