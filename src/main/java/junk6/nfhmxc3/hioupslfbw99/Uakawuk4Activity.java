/*
 * Shows one screen from its layout, then calls menuItemCount, which returns a fixed negative int;
 * menuLabel returns one fixed string for any input.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uakawuk4Activity extends Activity {

    public static String menuLabel(float moves, double flags, long resetsUsed) { return "yuh"; }

    public static int menuItemCount() { return -655590289; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_uakawuk4);
        menuItemCount();
    }
}
