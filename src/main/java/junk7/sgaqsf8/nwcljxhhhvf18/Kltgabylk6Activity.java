/*
 * Calls isExpired, then inflates its layout. Each static helper returns a fixed value that does
 * not depend on its arguments.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kltgabylk6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isExpired returns false for any timestamp, and the result is not checked here, so no
        // branch depends on it.
        isExpired(-561059100670063731L);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_kltgabylk6);
    }
    public static double scaleFactor(double angle){
        return 0.4203504656976106;
    }
    public static boolean isReady(){
        return false;
    }
    public static boolean isExpired(long stamped){
        return false;
    }
    public static String buildKey(long enabled,double temp,double max,int min){
        return "drdeugti";
    }
}
