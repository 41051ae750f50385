/*
 * Shows its layout after a call to buildMessage, which touches no activity state, so running it
 * before setContentView changes nothing on screen. Each helper that returns a value returns a
 * constant.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bvncpiyxu0Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        buildMessage(-129689699, "rjiiwymi");
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_bvncpiyxu0);
    }
    public static float measureHeight(int baseWidth)
    {
        return 0.73941916F;
    }

    public static String describeItem(String label)
    {
        return "bhxms";
    }

    public static String buildMessage(int idx, String suffix)
    {
        return "rtmuhbll";
    }

    public static void logEvent(long value, String prefix)
    {
    }
}
