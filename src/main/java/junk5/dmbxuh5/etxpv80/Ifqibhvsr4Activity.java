package junk5.dmbxuh5.etxpv80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ifqibhvsr4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeLevel(0.13736842935402993, true);

        setContentView(R.layout.junk5_dmbxuh5_etxpv80_activity_ifqibhvsr4);

    }

    /**
     * Returns one negative constant whatever value and condition are.
     */
    public static int computeLevel(double value, boolean condition) {
        return -1910215427;
    }

}
