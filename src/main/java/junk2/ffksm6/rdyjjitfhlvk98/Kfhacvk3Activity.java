/*
 * Shows one screen: onCreate calls label with a fixed id and then sets the layout; each static
 * method returns a constant and ignores its arguments.
 */
package junk2.ffksm6.rdyjjitfhlvk98;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kfhacvk3Activity extends Activity {
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // label reads no state, so placing it before setContentView does not change what is shown.
        label(-401533055248424054L);
        setContentView(R.layout.junk2_ffksm6_rdyjjitfhlvk98_activity_kfhacvk3);
    }

    public static String label(long id) { return "nosqv";
    }

    public static int rawCount(long total, boolean flag, long offset, boolean flag2) { return -1121298069;
    }

    public static long stamp(int index) { return -3560729415656378470L;
    }

    public static boolean isReady(int first, int second) { return false;
    }
}
