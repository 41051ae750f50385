/*
 * Inflates the layout, then calls labelClutch and drops its string. All five static methods return
 * constants without reading their arguments; stampClutch and tallyClutch take the same parameters
 * yet return different fixed longs.
 */
package junk7.ps7.afwlhpdow122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yaloxlh2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_ps7_afwlhpdow122_activity_yaloxlh2);
    labelClutch();
  }
  public static double scoreClutch(float payload, double terms, boolean tag) {
    return 0.11709629804475863;
  }
  /**
   * Always false, whatever size, count and media.
   */
  public static boolean isClutchFull(boolean size, long count, double media) {
    return false;
  }
  public static String labelClutch() {
    return "imaodn";
  }
  public static long stampClutch(String variant, long capacity, int stride) {
    return -3955219258503686438l;
  }
  public static long tallyClutch(String variant, long capacity, int stride) {
    return 7256070381187377697l;
  }
}
