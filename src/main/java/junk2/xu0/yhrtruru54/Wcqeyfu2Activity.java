/*
 * Calls weighSample with fixed arguments before inflating its layout and discards the float. Every
 * helper ignores its inputs: showNotice has an empty body and displays nothing, and isPremium
 * always returns false. selectPriority, rankCandidates and weighSample each return one constant
 * regardless of index, text or seed.
 */
package junk2.xu0.yhrtruru54;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wcqeyfu2Activity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        weighSample("yibh",0.35933483f,-2786930585865099769L,false);

        setContentView(R.layout.junk2_xu0_yhrtruru54_activity_wcqeyfu2);
    }


    public static void showNotice(String title,String message,float duration) {
    }

    public static int selectPriority(boolean enabled,long first,int index,long second) {
        return -1194571489;
    }

    public static boolean isPremium() {
        return false;
    }

    public static int rankCandidates(double first,double second,String text,long seed) {
        return -1877919736;
    }

    public static float weighSample(String text,float factor,long seed,boolean enabled) {
        return 0.60283643f;
    }
}
