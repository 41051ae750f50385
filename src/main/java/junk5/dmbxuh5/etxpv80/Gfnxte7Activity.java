package junk5.dmbxuh5.etxpv80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gfnxte7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countItems();

        setContentView(R.layout.junk5_dmbxuh5_etxpv80_activity_gfnxte7);

    }

    /**
     * Always returns one fixed int, independent of any state.
     */
    public static int countItems() {
        return 852237904;
    }

}
