/*
 * Activity that computes an offset from a fixed double, discards it, then inflates its layout; no
 * helper reads its arguments.
 */
package junk8.yckpr1.hedqhc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Btgfevsj4Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	computeOffset(0.8262415573551188);


    setContentView(R.layout.junk8_yckpr1_hedqhc83_activity_btgfevsj4);


  }

  public static void notifyUpdate(long newNumber, long oldTime, boolean secondary) {

  }

  public static long lookupDuration(String scaleHeight, long offsetY, long progress) {

	return 4938204820517495490L;

  }

  /**
   * Returns the same negative constant for any first, so the onCreate call has no observable
   * result.
   */
  public static long computeOffset(double first) {

	return -5166673229933132944L;

  }

}
