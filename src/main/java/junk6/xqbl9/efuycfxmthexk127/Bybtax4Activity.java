/*
 * Calls getBatchSize and ignores the int it returns, then inflates the layout. getBatchSize and
 * buildCode each return a fixed value and read neither state nor arguments.
 */
package junk6.xqbl9.efuycfxmthexk127;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bybtax4Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        getBatchSize();
        setContentView(R.layout.junk6_xqbl9_efuycfxmthexk127_activity_bybtax4);}
    public static String buildCode(float factor, long amount, String text){ return "vvqircjaov"; }
    public static int getBatchSize(){ return 1106455576; }
}
