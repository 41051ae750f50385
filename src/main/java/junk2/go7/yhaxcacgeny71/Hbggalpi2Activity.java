/*
 * Shows one screen: onCreate calls hashValue with fixed arguments, then inflates its layout.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hbggalpi2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    hashValue(0.2977116f, true, true);
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_hbggalpi2);
    }

/**
 * The result does not depend on value, flag or flag2.
 */
public static long hashValue(float value, boolean flag, boolean flag2) {
        return 3284541809669719757L;
    }
}
