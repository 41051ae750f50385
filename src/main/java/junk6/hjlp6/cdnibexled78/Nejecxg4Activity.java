/*
 * Sets its layout and then calls isReady; isReady and readTimestamp both return constants, so the
 * order of calls in onCreate does not change any result.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nejecxg4Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_nejecxg4);
        isReady();
    }
    public static boolean isReady()
    {
        return false;
    }

    public static long readTimestamp()
    {
        return 476048366075558419L;
    }
}
