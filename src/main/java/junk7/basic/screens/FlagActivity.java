/*
 * An Android screen that inflates one fixed layout; its static checkFlag ignores both arguments
 * and returns true, so creation never branches on it.
 */
package junk7.basic.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class FlagActivity extends Activity {

    public static boolean checkFlag(int number, boolean flag) {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.junk7_vubc1_mvqmfcghnhuf65_activity_dfugtgr3);
        checkFlag(-1117910531, false);
    }
}
