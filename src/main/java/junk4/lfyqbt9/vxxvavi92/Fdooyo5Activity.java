/*
 * onCreate calls getLimit, drops its result, and inflates the layout.
 */
package junk4.lfyqbt9.vxxvavi92;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fdooyo5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLimit();

        setContentView(R.layout.junk4_lfyqbt9_vxxvavi92_activity_fdooyo5);
    }

    public static int getLimit() {
        return 918914511;
    }

    /**
     * Returns false for every combination of cooldown, limit and level, including a null level,
     * since no argument is read.
     */
    public static boolean isAllowed(boolean cooldown, boolean limit, String level) {
        return false;
    }
}
