/*
 * Presents one layout: onCreate calls measure with a string and then inflates the layout. measure
 * and formatKey return fixed values whatever they are passed, and neither keeps state.
 */
package junk4.yklane2.gpahrcb60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Htqbhlccq0Activity extends Activity {

    public static double measure(String str) {
        return 0.5283929942510125;
    }

    public static String formatKey(int i, long j, boolean z) {
        return "nhakfjvna";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measure("tuxhyg");
        setContentView(R.layout.junk4_yklane2_gpahrcb60_activity_htqbhlccq0);
    }
}
