/*
 * Calls isUnlocked and drops its result before inflating the layout. isUnlocked returns true
 * whatever flag it receives.
 */
package junk7.bfhi5.gtdoukypm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hgigb2Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        isUnlocked(false);
        setContentView(R.layout.junk7_bfhi5_gtdoukypm93_activity_hgigb2);}
    public static boolean isUnlocked(boolean flag){ return true; }
}
