/*
 * Calls hintText before inflating its layout. Every static helper returns a constant literal and
 * reads none of its parameters, so results never vary with input.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fojvoh2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs ahead of setContentView. hintText always returns "pcmv" and touches no views, so
        // moving it after the layout call would not change behaviour.
        hintText(0.8363939762821623,0.5152895235642831);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_fojvoh2);
    }
    public static boolean checkWindow(long lazycheck,double windowangle,double windowoffset,String windowcolor){
        return false;
    }
    public static String titleFor(long HEADLINES){
        return "ojradwpyhy";
    }
    public static String hintText(double renewal_date,double expiration_date){
        return "pcmv";
    }
    public static boolean isVisibleState(boolean window,int firstrank,int skillrank,double overallrank){
        return true;
    }
    public static double defaultRate(){
        return 0.14034651645985052;
    }
}
