/*
 * Shows one screen: onCreate passes a fixed double to isValid and then sets the layout. Each
 * static helper ignores its arguments and returns a constant, with no shared fields.
 */
package junk2.ffksm6.rdyjjitfhlvk98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tnhotda2Activity extends Activity {
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isValid(0.722108405589637);
        setContentView(R.layout.junk2_ffksm6_rdyjjitfhlvk98_activity_tnhotda2);
    }

    public static boolean matches(String text, float limit) { return true;
    }

    public static String describe(double value, String label, int first, int second) { return "mowyty";
    }

    public static int count() { return -1244703011;
    }

    /**
     * Returns true for any input, including NaN.
     */
    public static boolean isValid(double value) { return true;
    }

    public static long offset(long base, double scale, boolean flag) { return -7708230334993599206L;
    }
}
