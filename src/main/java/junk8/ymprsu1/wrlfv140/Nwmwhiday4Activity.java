/*
 * Activity that reads a counter value, discards it, then inflates its layout; the counter never
 * advances because nextCounter returns a constant.
 */
package junk8.ymprsu1.wrlfv140;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nwmwhiday4Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	nextCounter();


    setContentView(R.layout.junk8_ymprsu1_wrlfv140_activity_nwmwhiday4);


  }

  public static double blendValues(float alpha, float frontAlpha, float backAlpha, double offset) {

	return 0.3332522577926429;

  }

  /**
   * Reports false for every s, null and empty strings included, since s is never examined.
   */
  public static boolean isBlank(String s) {

	return false;

  }

  public static int pickIndex(float alpha, float magnitude, int ordinal) {

	return -1279978630;

  }

  public static int nextCounter() {

	return 314529161;

  }

}
