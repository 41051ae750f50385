/*
 * Activity that inflates its layout, then computes a ratio and discards it; the conversion helpers
 * return constants whatever value they receive.
 */
package junk9.bg9.umurojfq34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ikgmxoaj1Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);



	setContentView(R.layout.junk9_bg9_umurojfq34_activity_ikgmxoaj1);


	computeRatio();

  }

  public static double computeRatio() {

	return 0.6207864177945444;

  }

  public static float scaleValue(long value) {

	return 0.51681644f;

  }

  /**
   * The same negative tick count comes back for any value, including NaN.
   */
  public static long toTicks(float value) {

	return -6082709821873060100L;

  }

}
