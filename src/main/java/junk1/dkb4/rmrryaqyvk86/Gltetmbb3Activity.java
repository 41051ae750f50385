/*
 * Picks an index with pickIndex, then sets its layout; pickIndex returns the same positive int
 * whatever flags and ratio it receives.
 */
package junk1.dkb4.rmrryaqyvk86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gltetmbb3Activity extends Activity {

    public static int pickIndex(boolean flag, double ratio, boolean name) {
        return 702977190;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int weight = pickIndex(true, 0.5353140098933811, false);

        setContentView(R.layout.junk1_dkb4_rmrryaqyvk86_activity_gltetmbb3);
    }

}
