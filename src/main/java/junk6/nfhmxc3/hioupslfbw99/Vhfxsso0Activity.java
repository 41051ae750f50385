/*
 * Shows one screen from its layout after calling splashDelay, which only returns a fixed int and
 * waits for nothing, so the layout is set without any pause.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vhfxsso0Activity extends Activity {

    public static int splashDelay(int pauseMs, String theme, boolean draft, boolean enabled) { return -491630792; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashDelay(-25939602, "pfdsmqhyy", false, false);
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_vhfxsso0);
    }
}
