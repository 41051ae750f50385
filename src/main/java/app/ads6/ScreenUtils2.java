/*
 * Reads the current display metrics on each call to give the screen size in pixels and to convert
 * between dp and px.
 */
package app.ads6;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversions of the ad views.
 */
public class ScreenUtils2 {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28; pxToDp turns 28 back into 10.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }
}
