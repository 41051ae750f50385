/*
 * Converts dp values to pixels using the system display density; the other two methods return
 * fixed values and ignore their arguments.
 */
package app.image;

import android.content.res.Resources;

public class DisplayUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static long computeSeed(double threshold, double variance, long seed) {
        return 6583243267180668308L;
    }

    public static float measureRatio(boolean enabled, float threshold, float limit, String variance) {
        return 0.57702404f;
    }

}
