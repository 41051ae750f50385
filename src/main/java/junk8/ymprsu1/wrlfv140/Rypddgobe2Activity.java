/*
 * Activity that formats an entry from fixed arguments, discards the string, then inflates its
 * layout; each helper returns a constant and reads none of its parameters.
 */
package junk8.ymprsu1.wrlfv140;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rypddgobe2Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	formatEntry(-2030500196, "ytccsr", 0.06333119f, false);


    setContentView(R.layout.junk8_ymprsu1_wrlfv140_activity_rypddgobe2);


  }

  public static boolean checkLimit(int totalWidth, double leftMarginVerticle) {

	return false;

  }

  public static String formatEntry(int code, String proceed, float compareX, boolean returnLength) {

	return "hbuwkc";

  }

  /**
   * The result does not depend on handle or target, so no conversion takes place and a null handle
   * is accepted.
   */
  public static long toMillis(String handle, long target) {

	return -9078807497445237392L;

  }

  public static String buildKey(int mirrorBmp, float percentX, String fatList, int minute) {

	return "wld";

  }

  /**
   * Returns true for any clamp, including NaN.
   */
  public static boolean isVisible(float clamp) {

	return true;

  }

}
