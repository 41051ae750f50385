/*
 * Activity that inflates its layout first and then runs a compatibility check on two fixed ints,
 * ignoring the result; the helpers return constants.
 */
package junk8.ymprsu1.wrlfv140;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vcsuwqpr0Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	setContentView(R.layout.junk8_ymprsu1_wrlfv140_activity_vcsuwqpr0);

        isCompatible(-159010436,-84136070);

  }

  public static double readScale() {

	return 0.9586466567628218;

  }

  public static double adjustRate(double outMax, int mapWidth, boolean lineOffset) {

	return 0.10071375513203285;

  }

  /**
   * Returns false for any targetDpi and keepCb, so the check after setContentView never reports
   * compatibility.
   */
  public static boolean isCompatible(int targetDpi, int keepCb) {

	return false;

  }

  public static String describeState(long transactionId, long screenOpacity, int lastBmpId) {

	return "bbr";

  }

}
