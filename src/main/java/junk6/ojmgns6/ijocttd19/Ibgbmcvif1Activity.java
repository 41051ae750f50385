/*
 * Inflates one fixed layout in onCreate and then calls applyLabelScale, which has an empty body,
 * so the label-scaling call alters nothing.
 */
package junk6.ojmgns6.ijocttd19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ibgbmcvif1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_ojmgns6_ijocttd19_activity_ibgbmcvif1);
        // Runs after setContentView, but since the callee does nothing the order does not matter.
        applyLabelScale("pfavv", 0.9288286F);
    }

    public static void applyLabelScale(String decrement, float original) {
            }
}
