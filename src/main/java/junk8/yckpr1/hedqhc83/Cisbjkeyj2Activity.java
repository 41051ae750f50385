/*
 * Activity that parses a fixed code string, drops the result, and inflates its layout; the helpers
 * return constants whatever their inputs.
 */
package junk8.yckpr1.hedqhc83;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cisbjkeyj2Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	parseCode("xypfc");


    setContentView(R.layout.junk8_yckpr1_hedqhc83_activity_cisbjkeyj2);


  }

  public static long nextSequence() {

	return -5346129926629023025L;

  }

  /**
   * markerImage is never read, so a null or empty string gives the same result as any other.
   */
  public static int parseCode(String markerImage) {

	return -1384291207;

  }

  public static double calculateBlend(double height, boolean tfMinus, boolean snowFlipped, boolean isFrontFacing) {

	return 0.697832665576143;

  }

}
