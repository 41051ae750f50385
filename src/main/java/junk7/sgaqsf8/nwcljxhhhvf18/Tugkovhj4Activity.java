/*
 * Inflates its layout and then calls timeStamp. Every static helper returns a hard-coded literal,
 * including the long constants from baseId, timeStamp and maxSize, and none of them is derived
 * from inputs.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tugkovhj4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_tugkovhj4);
        // Returns -8180744005803250984L whatever currentnews is, and the result is not kept.
        timeStamp(0.8884907171556674);
    }
    public static String tagName(boolean microtrailing,double headline,long refreshdelta){
        return "xfadat";
    }
    public static long baseId(boolean signature,boolean digest){
        return 5005295282001818158L;
    }
    public static long timeStamp(double currentnews){
        return -8180744005803250984L;
    }
    public static long maxSize(){
        return 3505649012357154155L;
    }
    public static float ratioValue(long dayScore,boolean number,float weeks,boolean selected){
        return 0.41284335f;
    }
}
