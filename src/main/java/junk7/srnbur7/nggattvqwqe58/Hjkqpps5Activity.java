/*
 * Calls scoreFor and then inflates its layout. Each static helper returns one fixed literal
 * regardless of input; for example, normalize gives 0.9669868810906296 for every title.
 */
package junk7.srnbur7.nggattvqwqe58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hjkqpps5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The score 0.80760515f is discarded.
        scoreFor(6172339402399266152L);
        setContentView(R.layout.junk7_srnbur7_nggattvqwqe58_activity_hjkqpps5);
    }
    public static int bucketIndex(double minmax,int timelimit,long itemid){
        return 1975159773;
    }
    public static float scoreFor(long professionalpublished){
        return 0.80760515f;
    }
    public static double baseline(){
        return 0.9280150840726489;
    }
    public static double normalize(double title){
        return 0.9669868810906296;
    }
}
