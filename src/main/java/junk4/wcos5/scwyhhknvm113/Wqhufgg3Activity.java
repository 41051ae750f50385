/*
 * Displays one layout: onCreate inflates it and then calls prepare, whose body is empty.
 * computeHash returns the same int for any long and boolean it is given.
 */
package junk4.wcos5.scwyhhknvm113;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wqhufgg3Activity extends Activity {

    public static int computeHash(long j, boolean z) {
        return 1844734254;
    }

    public static void prepare() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_wcos5_scwyhhknvm113_activity_wqhufgg3);
        Wqhufgg3Activity.prepare();
    }
}
