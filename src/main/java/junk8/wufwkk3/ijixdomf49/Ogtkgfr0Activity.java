/*
 * Activity that runs an expiry check on a fixed long argument, ignores the result, and inflates
 * its layout; the remaining helpers return constants regardless of input.
 */
package junk8.wufwkk3.ijixdomf49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ogtkgfr0Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


	isExpired(-1824210698141421094L);

    setContentView(R.layout.junk8_wufwkk3_ijixdomf49_activity_ogtkgfr0);


  }

  /**
   * Returns false for every x, including negative values such as the one passed from onCreate.
   */
  public static boolean isExpired(long x) {

	return false;

  }

  public static double estimateRate(double chance, int random) {

	return 0.7023996398397852;

  }

  public static int countItems(double totalCount, long total, float op, long custChance) {

	return 2140629074;

  }

  public static String buildLabel(String prefix, double totalCount) {

	return "lhgaf";

  }

  public static boolean isReady(float chance) {

	return true;

  }

}
