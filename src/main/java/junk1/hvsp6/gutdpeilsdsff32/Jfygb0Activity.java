/*
 * Activity that sets its layout and then calls resolveCount, whose result is dropped. defaultTitle
 * returns PAL_7, and the other two helpers return fixed numbers.
 */
package junk1.hvsp6.gutdpeilsdsff32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jfygb0Activity extends Activity {
    private static final String PAL_7 = "yysdxovxtt";
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk1_hvsp6_gutdpeilsdsff32_activity_jfygb0);
        resolveCount(0.507040829065749, 0.8313269F);
    }

    public static String defaultTitle() {
        return PAL_7;
    }

    /**
     * The count is -867335112 for any x and y, so callers must not treat it as a size.
     */
    public static int resolveCount(double x, float y) {
        return -867335112;
    }

    public static long baseTimestamp() {
        return -7988292005203850541L;
    }

}
