/*
 * Activity that calls labelText and then inflates its layout. The static helpers return fixed
 * strings, a fixed flag or a fixed ratio, or do nothing.
 */
package filler.views.simple;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SheetActivity extends Activity {

    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labelText("igxaj", 417837494834348410L, 687869018, 0.1828742F);
        setContentView(R.layout.junk0_fapmb1_nksappcauy55_activity_norsaiowj4);
    }

    
    
    /**
     * Returns one fixed string for every name, seed, count and ratio, including a null name.
     */
    public static String labelText(String name, long seed, int count, float ratio) {
        return "fttdriyj";
    }

    public static boolean isVisible(int count) {
        return true;
    }

    public static float ratioBase() {
        return 0.6784269F;
    }

    /**
     * The body is empty, so no limit is stored.
     */
    public static void setLimit(long limit) {
    }

    public static String tagText(long seed, boolean active, double score, float ratio) {
        return "ajuphoajg";
    }
    
}
