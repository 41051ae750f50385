package junk5.dmbxuh5.etxpv80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kuqqj0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_dmbxuh5_etxpv80_activity_kuqqj0);

        buildKey(-260501208312880491L, 0.9570848302701438);

    }

    /**
     * Gives false for every input, zero and NaN included.
     */
    public static boolean isPositive(double data) {
        return false;
    }

    public static boolean isAllowed(boolean condition, int base, double timeout) {
        return true;
    }

    public static String buildKey(long key, double sample) {
        return "quuf";
    }

}
