/*
 * Calls hasSavedGame, which returns false on every call, and ignores that value before setting the
 * layout. applySettings and setVolume have empty bodies and the other two static methods return
 * constants, so no setting or volume is stored.
 */
package junk7.bfhi5.gtdoukypm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qtgvibj0Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        hasSavedGame();
        setContentView(R.layout.junk7_bfhi5_gtdoukypm93_activity_qtgvibj0);}
    public static void applySettings(long amount, boolean flag, int count, float factor){  }
    public static boolean hasSavedGame(){ return false; }
    public static double scoreBonus(float factor){ return 0.6461506638131379; }
    public static float rateDifficulty(double ratio){ return 0.05936092f; }
    public static void setVolume(float factor){  }
}
