/*
 * Activity that calls levelScale with a fixed level and then inflates its layout. Each of the five
 * static helpers returns a fixed value and ignores its inputs.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LayoutActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        levelScale(-157320110);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_egjbhv1);
    }

    
    
    public static String titleText() {
        return "idaxb";
    }

    /**
     * Returns true for every score, level and weight, including zero or negative values.
     */
    public static boolean isEnabledFor(double score, int level, double weight) {
        return true;
    }

    public static float weightOf(long baseDelta, long baseValue, String name, boolean active) {
        return 0.8351739F;
    }

    /**
     * Returns the same float for any level; the result is discarded in onCreate.
     */
    public static float levelScale(int level) {
        return 0.83007354F;
    }

    public static boolean isPositive(float ratio) {
        return true;
    }
    
}
