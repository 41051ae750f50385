package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static methods return fixed values.
public class ThirdFiller5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_pvup2_ciqdbpftat110_activity_dnhwpa5);
        // refresh has an empty body, so calling it after setContentView redraws nothing.
        refresh();
    }

    public static void refresh() {}

    /**
     * The count stays fixed whether or not refresh has run.
     */
    public static int getCount() {
        return 1794461920;
    }

}
