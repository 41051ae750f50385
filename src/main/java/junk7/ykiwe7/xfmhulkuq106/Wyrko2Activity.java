/*
 * Shows one screen after calling resetCounter, whose empty body changes no state; the other
 * helpers return fixed values.
 */
package junk7.ykiwe7.xfmhulkuq106;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wyrko2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetCounter();
        setContentView(R.layout.junk7_ykiwe7_xfmhulkuq106_activity_wyrko2);
    }

    /**
     * Returns one fixed int for any key, seed or ratio.
     */
    public static int hashKey(String key, long seed, double ratio) { return -274086673; }
    public static long getTimestamp() { return -3668786871444186181L; }
    public static void resetCounter() { }
}
