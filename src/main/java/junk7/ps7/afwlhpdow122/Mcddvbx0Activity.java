/*
 * Calls estimateEggRate, discards the double, then inflates the layout; scoreLayer is not called
 * here. Both static methods return constants regardless of input.
 */
package junk7.ps7.afwlhpdow122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mcddvbx0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    estimateEggRate(0.986812F, -1415074160);
    setContentView(R.layout.junk7_ps7_afwlhpdow122_activity_mcddvbx0);
  }
  public static float scoreLayer(double media, String variant, float limit, int mask) {
    return 0.5330552F;
  }
  /**
   * limit and mask have no effect on the result.
   */
  public static double estimateEggRate(float limit, int mask) {
    return 0.955884413658476;
  }
}
