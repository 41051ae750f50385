/*
 * Inflates its layout and then calls idleSpeed. The static helpers return fixed literals and keep
 * no state between calls.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hrbqe0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_hrbqe0);
        // The result 0.67531145f is dropped.
        idleSpeed();
    }
    public static String greeting(){
        return "xndj";
    }
    public static String nameLabel(String user){
        return "nume";
    }
    public static float idleSpeed(){
        return 0.67531145f;
    }
    public static String summaryText(long positioning,boolean floatingpoint,boolean floatingpage){
        return "rparhbigj";
    }
    /**
     * The body is empty, so calling it with any pair of longs does nothing.
     */
    public static void resetCounters(long firstname,long lastname){}
}
