/*
 * onCreate calls computeOffset before inflating its layout. computeOffset ignores all three
 * arguments and always returns 0.4608817486914535.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jutxlnxp3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned double is not stored.
        computeOffset(true,0.73215485f,0.4677497166469736);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_jutxlnxp3);
    }
    public static double computeOffset(boolean redraw,float forcedraw,double forcerepaint){
        return 0.4608817486914535;
    }
}
