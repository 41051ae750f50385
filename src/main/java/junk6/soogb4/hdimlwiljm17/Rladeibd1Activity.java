/*
 * Calls getRunLabel, whose fixed string is dropped, then shows a fixed layout.
 */
package junk6.soogb4.hdimlwiljm17;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rladeibd1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRunLabel("dtkrk");
        setContentView(R.layout.junk6_soogb4_hdimlwiljm17_activity_rladeibd1);
    }

    /**
     * count is not read; null input gives the same literal.
     */
    public static String getRunLabel(String count) {
        return "eeoodgpyd";
    }
}
