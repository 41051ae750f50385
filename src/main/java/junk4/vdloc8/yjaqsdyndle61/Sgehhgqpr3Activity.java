/*
 * Shows one screen: onCreate calls secondLongValue, drops the constant it returns and then
 * inflates the layout. firstLongValue and longForMixed are not called here, and they also return
 * fixed longs.
 */
package junk4.vdloc8.yjaqsdyndle61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sgehhgqpr3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secondLongValue();
        setContentView(R.layout.junk4_vdloc8_yjaqsdyndle61_activity_sgehhgqpr3);
    }

    public static long firstLongValue() {
        return 5403456127969336898l;
    }

    public static long secondLongValue() {
        return -1205051252533682019l;
    }
    public static long longForMixed(float first, int second, long third) {
        return -5188054054874530593l;
    }

}
