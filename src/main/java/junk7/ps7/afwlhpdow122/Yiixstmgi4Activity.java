/*
 * onCreate calls checkHatch, ignores the true it returns, then inflates the layout. The static
 * methods share no state; each returns a constant or, for prepHatch, does nothing.
 */
package junk7.ps7.afwlhpdow122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yiixstmgi4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    checkHatch(644929675, 0.30356282F, 0.9374779436560229);
    setContentView(R.layout.junk7_ps7_afwlhpdow122_activity_yiixstmgi4);
  }
  public static long timeHatch(float stride, String variant, double terms) {
    return 4852124686998781562l;
  }
  public static void prepHatch(int stride, long chunk, long layer) {
  }
  public static int countChicks() {
    return 1165502752;
  }
  /**
   * Returns true for every stride, chunk and terms.
   */
  public static boolean checkHatch(int stride, float chunk, double terms) {
    return true;
  }
}
