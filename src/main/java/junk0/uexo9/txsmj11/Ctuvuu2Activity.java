/*
 * Displays one screen: onCreate runs the framework setup, calls one static helper and then
 * inflates a fixed layout. Each helper returns a constant whatever its arguments and touches no
 * state.
 */
package junk0.uexo9.txsmj11;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ctuvuu2Activity extends Activity {

	/**
	 * Ignores all four arguments.
	 */
	public static int resolveCode(double threshold,String hint,long stamp,double ratio) {return -191520978;}
	public static int resolveIndex(double threshold,int code,double ratio) {return -500718191;}
	public static long resolveToken(float ratio,float factor,boolean flag) {return 5283563830002628721L;}
	/**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveToken(0.031760335f,0.87337184f,true);
        setContentView(R.layout.junk0_uexo9_txsmj11_activity_ctuvuu2);
    }
}
