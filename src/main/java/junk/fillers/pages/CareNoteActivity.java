/*
 * Activity that sets one layout in onCreate; plantName and careNote return fixed strings whatever
 * they receive.
 */
package junk.fillers.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class CareNoteActivity extends Activity {
    public static String plantName() {
        return "xdto";
    }

    public static String careNote(boolean flag) {
        return "jxvxmc";
    }

    /**
     * careNote returns a constant, so running it after setContentView changes nothing on screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk9_xhcbh4_xvapedohhkqe45_activity_nnrqjdbpk0);
        careNote(false);
    }
}
