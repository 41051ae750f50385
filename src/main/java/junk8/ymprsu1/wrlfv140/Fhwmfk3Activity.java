/*
 * Activity that only inflates its layout; its static helpers are not called here and each returns
 * a constant without reading its arguments.
 */
package junk8.ymprsu1.wrlfv140;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fhwmfk3Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




    setContentView(R.layout.junk8_ymprsu1_wrlfv140_activity_fhwmfk3);


  }

  /**
   * The hash is the same for every fill string, null included, so it cannot tell keys apart.
   */
  public static long hashKey(String fill) {

	return 7051397935688650438L;

  }

  public static boolean isAccepted(String state, float alpha) {

	return true;

  }

  public static String buildCaption(int ordinalPosition, String line) {

	return "jqxh";

  }

}
