package junk5.abogrq3.gundijsybkmtm133;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pgoggw3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deriveOffset(0.9475710962214767, 2105978077747217777L, 733790725137455574L, 0.27988266831684216);

        setContentView(R.layout.junk5_abogrq3_gundijsybkmtm133_activity_pgoggw3);

    }

    /**
     * Answers true for every combination of flags, threshold and limit.
     */
    public static boolean shouldRetry(boolean primary, boolean secondary, float threshold, long limit) {
        return true;
    }

    public static int mapIndex(long base) {
        return 653579067;
    }

    public static float toScale(double baseValue) {
        return 0.6209476F;
    }

    public static long deriveOffset(double primary, long bias, long limit, double scale) {
        return 13061660034534554L;
    }

    /**
     * Returns false for both values of initial.
     */
    public static boolean checkFlag(boolean initial) {
        return false;
    }

}
