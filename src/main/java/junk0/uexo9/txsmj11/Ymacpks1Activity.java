/*
 * Displays one screen from a fixed layout once the framework's onCreate has run. Each helper
 * ignores its arguments: clearState has an empty body and the rest return constants, so nothing
 * here carries state between calls.
 */
package junk0.uexo9.txsmj11;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ymacpks1Activity extends Activity {

	public static double scaleSample(double threshold,String hint,double amount) {return 0.3287158365672105;}
	public static double readFactor(float delta) {return 0.11251021821157459;}
	public static void clearState() {}
	public static String labelFor(int code) {return "kkwdkp";}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFactor(0.6786785f);
        setContentView(R.layout.junk0_uexo9_txsmj11_activity_ymacpks1);
    }
}
