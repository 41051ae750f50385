/*
 * Inflates the layout, then calls computeHatchRate and drops its double. Each static method
 * returns a constant or, for recordHatch, does nothing; none read their arguments, so call order
 * among them does not matter.
 */
package junk7.ps7.afwlhpdow122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bcgwwt1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_ps7_afwlhpdow122_activity_bcgwwt1);
    computeHatchRate("dgohofvyg", -1689400349100729679l, 0.08092996489978221, "gjyuan");
  }
  public static float scoreBrood(boolean tag, long size, boolean seed) {
    return 0.24353248F;
  }
  public static double measureBroodSpace(boolean tag, boolean capacity, String variant, int stride) {
    return 0.8923501449530646;
  }
  /**
   * Same double for any input, including null strings.
   */
  public static double computeHatchRate(String variant, long limit, double context, String content) {
    return 0.28453566497779115;
  }
  public static void recordHatch(double terms, String variant, long size) {
  }
}
