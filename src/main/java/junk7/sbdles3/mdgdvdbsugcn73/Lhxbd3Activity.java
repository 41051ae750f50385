/*
 * Calls measureGrain with fixed arguments and drops its float before inflating the layout.
 */
package junk7.sbdles3.mdgdvdbsugcn73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lhxbd3Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    measureGrain(778076709, 1922343801337309661l, 0.5656683441498908, "jdtwyu");
    setContentView(R.layout.junk7_sbdles3_mdgdvdbsugcn73_activity_lhxbd3);
  }
  /**
   * The four arguments are never read; the result is the same float every time.
   */
  public static float measureGrain(int chunk, long layer, double identifier, String offset) {
    return 0.78613824F;
  }
}
