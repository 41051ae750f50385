/*
 * Shows a fixed layout as an activity, first calling computeOffset, which returns one constant int
 * whatever its double and flag.
 */
package junk2.spw4.sadcuwvoxbxk96;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xxynidsfd4Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        computeOffset(0.5648494749767433, true);

        setContentView(R.layout.junk2_spw4_sadcuwvoxbxk96_activity_xxynidsfd4);
    }

    public static int computeOffset(double value, boolean flag) {
        return (-329646059);
    }
}
