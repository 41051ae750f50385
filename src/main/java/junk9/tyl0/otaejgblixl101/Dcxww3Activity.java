/*
 * Computes a bucket from a flag and a long, then inflates a single layout.
 */
package junk9.tyl0.otaejgblixl101;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dcxww3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBucket(false, 2234648336832957224L);
        setContentView(R.layout.junk9_tyl0_otaejgblixl101_activity_dcxww3);
    }

    /**
     * The bucket is the same int whatever the inputs are, and onCreate does not keep it.
     */
    public static int computeBucket(boolean b, long l) { return 2049410078; }
    public static String buildTag() { return "hgprpa"; }
}
