/*
 * Shows a fixed layout as an activity, first calling readCode, a static method that returns the
 * same int constant on every call.
 */
package junk2.rshrnt3.jssptghnd90;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eicyfd2Activity extends Activity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        readCode();

        setContentView(R.layout.junk2_rshrnt3_jssptghnd90_activity_eicyfd2);
    }

    public static int readCode() {
        return (-1433574306);
    }
}
