/*
 * Activity that derives an angle from a fixed float, discards it, and inflates its layout; each
 * helper returns a constant.
 */
package junk8.yckpr1.hedqhc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tlotjsl3Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	deriveAngle(0.69633514f);


    setContentView(R.layout.junk8_yckpr1_hedqhc83_activity_tlotjsl3);


  }

  public static float computeRadius(int distance, int roundedY, int wasBlocking) {

	return 0.07645148f;

  }

  public static String readLabel() {

	return "iqjogkke";

  }

  /**
   * The pixel argument is not read; the value returned is the same for every input.
   */
  public static double deriveAngle(float pixel) {

	return 0.16610174380862064;

  }

}
