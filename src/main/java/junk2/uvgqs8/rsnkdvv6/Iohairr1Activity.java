/*
 * Inflates its layout and does nothing else on creation, and none of its static helpers is called
 * from there. Each helper ignores its arguments and returns one fixed value, except renderBadge,
 * whose body is empty, so passing null text to any of them changes nothing.
 */
package junk2.uvgqs8.rsnkdvv6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iohairr1Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk2_uvgqs8_rsnkdvv6_activity_iohairr1);
    }



    public static long computeChecksum(double ratio,int first,int second,long seed) {
        return 4524628671588431284L;
    }

    public static int selectCode(boolean enabled) {
        return -1948632169;
    }

    public static float calculateWeight(long seed,String text,int count) {
        return 0.09817952f;
    }

    public static void renderBadge(int first,int second,double ratio,String text) {
    }

    public static String buildCaption() {
        return "qyywgxyixe";
    }
}
