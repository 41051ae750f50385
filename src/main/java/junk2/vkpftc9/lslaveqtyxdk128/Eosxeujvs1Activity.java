/*
 * Calls buildTitle with fixed arguments, discards the string, then inflates its layout; buildTitle
 * returns the same text whatever factor, seed or text it receives.
 */
package junk2.vkpftc9.lslaveqtyxdk128;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eosxeujvs1Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildTitle(0.8175108f,2431508421978166815L,"bkg");

        setContentView(R.layout.junk2_vkpftc9_lslaveqtyxdk128_activity_eosxeujvs1);
    }

    /**
     * Returns one fixed float for any flag, seed or text, including null text.
     */
    public static float readRatio(boolean enabled,long seed,String text) {
        return 0.76471937f;
    }

    public static String buildTitle(float factor,long seed,String text) {
        return "kcmcxicr";
    }
}
