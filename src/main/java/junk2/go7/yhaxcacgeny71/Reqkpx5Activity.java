/*
 * Shows one screen: onCreate calls weigh with fixed arguments and then inflates its layout. The
 * four static helpers share no fields, and each returns a constant.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Reqkpx5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    weigh(false, 0.45833334513415425);
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_reqkpx5);
    }

public static double baseFactor() {
        return 0.05132417576134218;
    }

/**
 * No argument is read, so null strings are accepted and give the same long.
 */
public static long sumCode(String first, String second, float scale, String third) {
        return -1686218875063184603L;
    }

public static double weigh(boolean flag, double value) {
        return 0.15303290629019806;
    }

public static long seedValue() {
        return 1587995636073685791L;
    }
}
