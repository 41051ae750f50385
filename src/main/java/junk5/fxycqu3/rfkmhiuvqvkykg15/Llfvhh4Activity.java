/*
 * Inflates a fixed layout when created, after calling isBlank; isBlank returns false for any
 * string, so nothing in onCreate depends on its input.
 */
package junk5.fxycqu3.rfkmhiuvqvkykg15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Llfvhh4Activity extends Activity {
/**
 * Returns false even for null or empty strings.
 */
public static boolean isBlank(String s) { return false; }
/**
 * Returns true for any pair, null included.
 */
public static boolean matchesPair(String a, String b) { return true; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isBlank("inhhjql");
        setContentView(R.layout.junk5_fxycqu3_rfkmhiuvqvkykg15_activity_llfvhh4);
    }
}
