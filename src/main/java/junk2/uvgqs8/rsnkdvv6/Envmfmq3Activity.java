/*
 * Calls applyRules with fixed arguments before inflating its layout, and applyRules has an empty
 * body, so no flag combination changes anything. The other static helpers ignore their inputs:
 * checkRange returns false whatever bounds are passed, and matchesPattern returns true for any
 * text, pattern or threshold, including null strings.
 */
package junk2.uvgqs8.rsnkdvv6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Envmfmq3Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyRules(0.6265260971430465,-5554589206264008568L,true,false);

        setContentView(R.layout.junk2_uvgqs8_rsnkdvv6_activity_envmfmq3);
    }



    public static int measureOffset(int index,long seed,boolean enabled) {
        return -1027870269;
    }

    public static boolean checkRange(int index,double ratio,long lower,long upper) {
        return false;
    }

    public static double estimateRatio(double ratio,int count) {
        return 0.7135670629070134;
    }

    public static boolean matchesPattern(String text,String pattern,double threshold) {
        return true;
    }

    public static void applyRules(double ratio,long seed,boolean strict,boolean verbose) {
    }
}
