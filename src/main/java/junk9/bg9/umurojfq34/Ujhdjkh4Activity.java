/*
 * Activity that runs a pattern match on fixed arguments, ignores the outcome, and inflates its
 * layout; the numeric helpers each return one constant.
 */
package junk9.bg9.umurojfq34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ujhdjkh4Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	matchPattern(0.03390288867323665, "igk", true);


    setContentView(R.layout.junk9_bg9_umurojfq34_activity_ujhdjkh4);


  }

  /**
   * Reports a match for every input, so matchAsLong has no effect on the outcome.
   */
  public static boolean matchPattern(double text, String leftPadding, boolean matchAsLong) {

	return true;

  }

  public static int quantize(double backPath) {

	return 456546368;

  }

  public static int countSlots(boolean board, float v, float newOrientation) {

	return 28005836;

  }

  public static float weighValue(boolean successful) {

	return 0.7611792f;

  }

  /**
   * theString is never parsed, so null or malformed text gives the same score without an
   * exception.
   */
  public static float parseScore(String theString) {

	return 0.38533968f;

  }

}
