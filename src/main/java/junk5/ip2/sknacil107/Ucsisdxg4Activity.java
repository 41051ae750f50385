/*
 * Calls releaseHandle with a literal code and then shows a fixed layout; releaseHandle has an
 * empty body.
 */
package junk5.ip2.sknacil107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ucsisdxg4Activity extends Activity {
/**
 * Accepts any int, including negative codes like the one passed in onCreate.
 */
public static void releaseHandle(int code) {}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        releaseHandle(-1695651316);
        setContentView(R.layout.junk5_ip2_sknacil107_activity_ucsisdxg4);
    }
}
