/*
 * Activity that computes a scale ratio from fixed arguments, discards it, and then inflates its
 * layout.
 */
package junk8.wufwkk3.ijixdomf49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Afrjdyhx4Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


	scaleRatio(0.69781625f, 0.9576364f, 0.36898347239873575);

    setContentView(R.layout.junk8_wufwkk3_ijixdomf49_activity_afrjdyhx4);
  }

  /**
   * Returns the same constant for every input, so the call in onCreate changes nothing before the
   * layout is set.
   */
  public static double scaleRatio(float scale, float bbtop, double bbleft) {

	return 0.9842089379496743;

  }

}
