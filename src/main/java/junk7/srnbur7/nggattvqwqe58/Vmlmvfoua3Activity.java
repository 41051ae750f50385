/*
 * Calls isQualified and then inflates its layout. The helpers that return a value give fixed
 * literals and clearQueue has an empty body, so no queue or length is tracked.
 */
package junk7.srnbur7.nggattvqwqe58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vmlmvfoua3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isQualified returns false for these and any other arguments, and the result is not used.
        isQualified("sqryepg",0.6337415f,751087675);
        setContentView(R.layout.junk7_srnbur7_nggattvqwqe58_activity_vmlmvfoua3);
    }
    public static boolean isQualified(String summarycategory,float categorylinecount,int streamlines){
        return false;
    }
    public static void clearQueue(){}
    public static long lengthOf(String tablist){
        return -1999442134700117753L;
    }
    public static long durationMs(double recentlyviewed,int highestportion,boolean dailytrending,double historybased){
        return 7598683158961327367L;
    }
}
