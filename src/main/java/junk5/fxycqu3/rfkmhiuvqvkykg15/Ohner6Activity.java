/*
 * Creates the screen with a fixed layout after calling computeScale, which takes no input and
 * returns the same float each time.
 */
package junk5.fxycqu3.rfkmhiuvqvkykg15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ohner6Activity extends Activity {
public static float computeScale() { return 0.740707f; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        computeScale();
        setContentView(R.layout.junk5_fxycqu3_rfkmhiuvqvkykg15_activity_ohner6);
    }
}
