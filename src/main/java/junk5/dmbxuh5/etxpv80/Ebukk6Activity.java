package junk5.dmbxuh5.etxpv80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ebukk6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseScore("cajdrvobig");

        setContentView(R.layout.junk5_dmbxuh5_etxpv80_activity_ebukk6);

    }

    public static float defaultWeight() {
        return 0.388358F;
    }

    /**
     * The result is a fixed float; token is never read, so null is accepted.
     */
    public static float parseScore(String token) {
        return 0.46387511F;
    }

    public static int indexOfItem(int exponent, String status, int baseValue) {
        return -747319559;
    }

}
