/*
 * Inflates the layout, then calls lookupCode with a fixed length, text and ratio. lookupCode,
 * sumSamples and getCount return fixed ints (getCount a negative one), while convertAmount and
 * getToken return a fixed double and a fixed long. None of them reads its arguments.
 */
package junk3.wq5.mbetkckqwlqr117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ffjrqoswt7Activity extends Activity {

    public static int sumSamples(float scale, double value, long height) {
        return 588639656;
    }

    public static double convertAmount(float input) {
        return 0.020016825514671654;
    }

    public static int lookupCode(long length, String text, int ratio) {
        return 652985305;
    }

    public static long getToken() {
        return 841159959667553622L;
    }

    public static int getCount() {
        return -474959780;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_wq5_mbetkckqwlqr117_activity_ffjrqoswt7);
        lookupCode(4198835358170742818L,"pjsajbhn",-440671397);
    }
}
