/*
 * Calls defaultScale, which always yields the same float, before setting one fixed layout; the
 * returned value is not used.
 */
package junk6.second.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaultScale();
        setContentView(R.layout.junk6_kaiaku2_finimsgpof87_activity_fpywk3);
    }

    public static float defaultScale() {
        return 0.4959926f;
    }
}
