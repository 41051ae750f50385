/*
 * Inflates one layout in onCreate after calling checkThreshold, whose result is dropped.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hofnvhs3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkThreshold(0.45458001733365827, -231129636);

        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_hofnvhs3);
    }

    /**
     * Returns false for any count and threshold; the values passed from onCreate still yield
     * false.
     */
    public static boolean checkThreshold(double count, int threshold) {
        return false;
    }
}
