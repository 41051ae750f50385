package junk5.third.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

/// Filler screen that only shows its layout; the static method returns a fixed value.
public class ThirdFiller3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_pvup2_ciqdbpftat110_activity_qldbh3);
        // getIndex ignores its argument, so running it after setContentView leaves the inflated
        // layout untouched.
        getIndex(-736212543908563810L);
    }

    public static int getIndex(long value) {
        // Same index for every value.
        return -1840783013;
    }

}
