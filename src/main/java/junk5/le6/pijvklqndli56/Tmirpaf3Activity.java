/*
 * Shows one screen: onCreate calls computeDate, discards its fixed long, and inflates the layout;
 * scheduleEvent is not called from here.
 */
package junk5.le6.pijvklqndli56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tmirpaf3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeDate(false);
        setContentView(R.layout.junk5_le6_pijvklqndli56_activity_tmirpaf3);
    }

    public static long computeDate(boolean result) {
        return 4751105729490798764L;
    }

    /**
     * Empty body; no event is scheduled and a null label is accepted.
     */
    public static void scheduleEvent(boolean window, float score, String label) {
    }
}
