/*
 * Calls pickIndex and then inflates its layout. The helpers that return a value give fixed
 * literals, and logMessage and notifyChange have empty bodies.
 */
package junk7.sgaqsf8.nwcljxhhhvf18;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Llocckjy5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pickIndex returns 316275928 for any boost, and the value is discarded.
        pickIndex(0.95824337f);
        setContentView(R.layout.junk7_sgaqsf8_nwcljxhhhvf18_activity_llocckjy5);
    }
    public static String formatTag(float specificity,String priority,long radius,float recency){
        return "kbx";
    }
    /**
     * Does nothing, even when the argument is null.
     */
    public static void logMessage(String FEEDS){}
    public static void notifyChange(double FOLDER,String recentlyused,double index){}
    public static int pickIndex(float boost){
        return 316275928;
    }
    public static int countItems(long currentTrailing,double weighting,int campaignId,double nearbyclusters){
        return 571633866;
    }
}
