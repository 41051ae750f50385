/*
 * Inflates its layout and then calls headline. Each static helper returns a constant, so hashKey,
 * for instance, yields the same long for any token, including null.
 */
package junk7.srnbur7.nggattvqwqe58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpmytx1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_srnbur7_nggattvqwqe58_activity_mpmytx1);
        // The returned string "hhfh" is discarded.
        headline();
    }
    public static String headline(){
        return "hhfh";
    }
    public static double offsetRatio(){
        return 0.3022262176569115;
    }
    public static long pollInterval(boolean favorited,double negativegain,double modificationtime,double locationdistance){
        return 3704521037541318636L;
    }
    public static long hashKey(String token){
        return -3628273398858613346L;
    }
}
