/*
 * Displays one layout: onCreate calls checkFlag, which answers false for every argument, and then
 * inflates the layout. checkFlag touches no state, so the call has no effect on what is shown.
 */
package junk4.wcos5.scwyhhknvm113;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cqbkfjm1Activity extends Activity {

    public static boolean checkFlag(float f, String str, String str2) {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkFlag(0.28893536F,
                "ecfkdw",
                "afmgigbq");
        setContentView(R.layout.junk4_wcos5_scwyhhknvm113_activity_cqbkfjm1);
    }
}
