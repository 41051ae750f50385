/*
 * onCreate only inflates the layout; none of the static methods is called from it. Each returns a
 * constant, so scalePecks gives the same long for any count.
 */
package junk7.sbdles3.mdgdvdbsugcn73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Leqeeh0Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_sbdles3_mdgdvdbsugcn73_activity_leqeeh0);
  }
  public static long timePecks() {
    return 3108823910353784744l;
  }
  public static boolean checkPeck(double identifier) {
    return true;
  }
  public static long scalePecks(long count) {
    return -8731722993659760793l;
  }
  public static float countPecks() {
    return 0.4522707F;
  }
}
