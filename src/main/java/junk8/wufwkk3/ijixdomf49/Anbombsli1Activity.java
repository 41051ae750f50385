/*
 * Activity that computes a scale factor, discards it, then inflates its layout; the other static
 * helpers each return a constant or do nothing, whatever arguments they get.
 */
package junk8.wufwkk3.ijixdomf49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Anbombsli1Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


	scaleFactor(false);

    setContentView(R.layout.junk8_wufwkk3_ijixdomf49_activity_anbombsli1);

  }

  /**
   * Empty body: nothing is written or stored for any title, pointY or coords, null included.
   */
  public static void logLabel(String title, double pointY, String coords) {

  }

  public static boolean isWithinRange(long scale, double coverage, boolean p2p, double limit) {

	return false;

  }

  public static float computeWeight(float density, boolean forwordFlipper) {

	return 0.5049905f;

  }

  public static double measureDelay(long transformX) {

	return 0.6013350609451227;

  }

  public static double scaleFactor(boolean takeBitmap) {

	return 0.9633518047670531;

  }

}
