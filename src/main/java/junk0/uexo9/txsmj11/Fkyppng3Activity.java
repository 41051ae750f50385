/*
 * Displays one screen from a fixed layout when created. The static helpers share no state: the
 * void ones have empty bodies and the others return constants, so the lookupCode call made before
 * inflation cannot change what is shown.
 */
package junk0.uexo9.txsmj11;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fkyppng3Activity extends Activity {

	public static int lookupCode(int batch,String key) {return -1734174769;}
	public static void applyLabel(String hint,double ratio) {}
	public static void applyName(String name) {}
	public static double readRatio() {return 0.3459581895113555;}
	public static void applyFlags(boolean flag,boolean alt) {}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookupCode(81685338,"uqgrdr");
        setContentView(R.layout.junk0_uexo9_txsmj11_activity_fkyppng3);
    }
}
