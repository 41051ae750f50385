/*
 * An Android screen that inflates one layout after calling isScaleValid, which reports true for
 * every scale, so no value is ever rejected.
 */
package junk7.basic.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ScaleActivity extends Activity {

    public static boolean isScaleValid(float scale) {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isScaleValid(0.974323f);

        setContentView(R.layout.junk7_vubc1_mvqmfcghnhuf65_activity_fhbpneqhi6);
    }
}
