/*
 * Shows one screen: onCreate calls currentTime before inflating its layout.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Typqmdlf1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    currentTime();
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_typqmdlf1);
    }

/**
 * Despite the name, reads no clock; it returns the same long on every call.
 */
public static long currentTime() {
        return 9174122455336661477L;
    }
}
