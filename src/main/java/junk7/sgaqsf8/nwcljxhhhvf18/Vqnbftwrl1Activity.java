/*
 * Calls applyLimit and then inflates its layout. The helpers that return a value hand back fixed
 * literals and read none of their parameters.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vqnbftwrl1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLimit(1416042397);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_vqnbftwrl1);
    }
    public static double weightFor(int timeout,String BTC,String CMT){
        return 0.6107450630476167;
    }
    /**
     * The body is empty, so the call in onCreate has no effect for any int.
     */
    public static void applyLimit(int ACCT){}
    public static float defaultScale(){
        return 0.09247303f;
    }
    public static long sessionToken(String ROOT_ID,boolean NUMREC,float POSP3,double DMT){
        return 3995878974222827964L;
    }
}
