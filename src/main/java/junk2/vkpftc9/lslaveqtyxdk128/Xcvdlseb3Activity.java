/*
 * Calls mixSeeds with two fixed longs before inflating its layout and discards the result.
 * mixSeeds, hashKey, resolveLabel and parseWeight ignore their arguments and each return one
 * constant, so different keys give the same hash and any two seeds mix to the same long.
 * enableTracing has an empty body, so either flag value leaves tracing unchanged.
 */
package junk2.vkpftc9.lslaveqtyxdk128;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xcvdlseb3Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mixSeeds(-1721009381541928786L,-6575050267209697185L);

        setContentView(R.layout.junk2_vkpftc9_lslaveqtyxdk128_activity_xcvdlseb3);
    }



    public static long hashKey(String key,double ratio,boolean enabled) {
        return -3752317276832833974L;
    }

    public static String resolveLabel(int index,String text) {
        return "vdte";
    }

    public static void enableTracing(boolean enabled) {
    }

    public static long mixSeeds(long first,long second) {
        return -4162857837278546305L;
    }

    public static double parseWeight(String text) {
        return 0.27230686903212453;
    }
}
