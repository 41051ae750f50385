/*
 * onCreate only inflates the layout and calls none of the static methods. Each of those returns a
 * fixed value and ignores its arguments, so results never depend on variant, chunk or capacity.
 */
package junk7.ps7.afwlhpdow122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dvcmr3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_ps7_afwlhpdow122_activity_dvcmr3);
  }
  public static long timeMoult(String variant, float chunk, float stride, float index) {
    return -8503044695279106423l;
  }
  public static boolean checkFeathers(String variant, float chunk, boolean capacity) {
    return true;
  }
  public static int countMoultDays() {
    return -262712536;
  }
  /**
   * variant may be null; it is not read.
   */
  public static double gaugeWeight(String variant) {
    return 0.15428279636621278;
  }
  public static int classifyMoult(long capacity) {
    return -1527821040;
  }
}
