/*
 * Shows one screen whose onCreate calls clearCache, an empty static method, before inflating the
 * layout, so the call changes nothing.
 */
package junk5.klnaou6.lkusthdp104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hjopqa4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clearCache();
        setContentView(R.layout.junk5_klnaou6_lkusthdp104_activity_hjopqa4);
    }

    public static void clearCache() {
    }
}
