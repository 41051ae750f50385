/*
 * Calls pickIndex with fixed arguments before inflating its layout, discarding the int. pickIndex
 * returns a negative constant for any text, seed or ratio. chooseTheme returns the same string for
 * every combination of dark and compact, and buildSummary and readLimit also return fixed values.
 */
package junk2.xu0.yhrtruru54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ikwvkeo1Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pickIndex("ffufumri",-4785489480303371473L,0.5645392629961028);

        setContentView(R.layout.junk2_xu0_yhrtruru54_activity_ikwvkeo1);
    }



    public static String chooseTheme(boolean dark,boolean compact) {
        return "hubecgul";
    }

    public static int pickIndex(String text,long seed,double ratio) {
        return -1858682422;
    }

    public static String buildSummary(double ratio,String text,long seed) {
        return "ulrmpxxonh";
    }

    public static int readLimit() {
        return 1667614611;
    }
}
