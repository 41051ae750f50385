/*
 * Shows its layout; labelFor runs first in onCreate, but like isEnabled it returns a fixed value
 * whatever it is passed, so its boolean argument has no effect.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lrxms5Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        labelFor(true);
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_lrxms5);
    }
    public static boolean isEnabled()
    {
        return false;
    }

    public static String labelFor(boolean enabled)
    {
        return "slij";
    }
}
