/*
 * An Android screen that inflates one layout; computeRatio returns the same double for any input,
 * so the call made before inflation changes nothing.
 */
package junk7.basic.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RatioActivity extends Activity {

    public static double computeRatio(float value) {
        return 0.5591309844058286;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        computeRatio(0.8580139f);

        setContentView(R.layout.junk7_vubc1_mvqmfcghnhuf65_activity_cminxmf5);
    }
}
