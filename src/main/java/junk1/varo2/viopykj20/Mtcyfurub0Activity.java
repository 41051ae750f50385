/*
 * Activity that calls getTotal on creation and then sets its layout.
 */
package junk1.varo2.viopykj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mtcyfurub0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTotal();
        setContentView(R.layout.junk1_varo2_viopykj20_activity_mtcyfurub0);
    }

    /**
     * Fixed long total; nothing is summed.
     */
    public static long getTotal() {
        return 2940480374836320885L;
    }

    /**
     * Fixed average, not computed from getTotal.
     */
    public static double getAverage() {
        return 0.260155165373938d;
    }
}
