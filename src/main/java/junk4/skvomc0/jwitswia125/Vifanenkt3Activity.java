/*
 * Shows one screen: onCreate calls runWithText with a long and a string, and then inflates the
 * layout. runWithText has an empty body, so the call changes nothing before inflation.
 */
package junk4.skvomc0.jwitswia125;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vifanenkt3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runWithText(4109978392903991049l, "dsgapbpgi");
        setContentView(R.layout.junk4_skvomc0_jwitswia125_activity_vifanenkt3);
    }

    public static void runWithText(long first, String second) {
    }

}
