/*
 * Calls checkCrate, ignores the true it returns, then sets the layout. Each static method returns
 * a constant regardless of input, so labelCrate and weighCrate accept a null index without
 * failing.
 */
package junk7.sbdles3.mdgdvdbsugcn73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ymctokq5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    checkCrate(false);
    setContentView(R.layout.junk7_sbdles3_mdgdvdbsugcn73_activity_ymctokq5);
  }
  public static String labelCrate(String index, float identifier, long count) {
    return "mgnwtgsrl";
  }
  public static boolean checkCrate(boolean tag) {
    return true;
  }
  public static double weighCrate(String index, float identifier, int chunk) {
    return 0.6882876676130806;
  }
  /**
   * Same int for any terms.
   */
  public static int countCrate(float terms) {
    return -1906170221;
  }
}
