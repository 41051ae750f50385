package junk5.dmbxuh5.etxpv80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ltrwjso2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scaleValue(0.6715805742544239);

        setContentView(R.layout.junk5_dmbxuh5_etxpv80_activity_ltrwjso2);

    }

    public static double scaleValue(double initial) {
        return 0.18592039752986855;
    }

    /**
     * Returns the same negative int for any three doubles.
     */
    public static int roundSum(double primary, double limit, double scale) {
        return -385216635;
    }

}
