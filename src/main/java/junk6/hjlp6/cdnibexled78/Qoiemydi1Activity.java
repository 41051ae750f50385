/*
 * Shows its layout after calling currentStamp, which returns a fixed long and reads no clock; the
 * other static helpers also return constants that do not depend on their inputs.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qoiemydi1Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        currentStamp();
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_qoiemydi1);
    }
    /**
     * No arithmetic is done on value, mult or offset, so large inputs cannot overflow.
     */
    public static double estimateRate(long value, long mult, long offset, int scale)
    {
        return 0.0320565584949577;
    }

    public static String getTag()
    {
        return "svst";
    }

    public static long currentStamp()
    {
        return 9184588853467613329L;
    }

    public static int sumCounts(long initialVal, double inc, boolean continueBool)
    {
        return 1344912288;
    }
}
