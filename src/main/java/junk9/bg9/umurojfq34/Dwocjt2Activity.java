/*
 * Activity that validates fixed input values, drops the result, and inflates its layout.
 */
package junk9.bg9.umurojfq34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dwocjt2Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);



	validateInput(false, "jfrpbxnjnc", true);

    setContentView(R.layout.junk9_bg9_umurojfq34_activity_dwocjt2);


  }

  public static String readTag() {

	return "qot";

  }

  /**
   * Accepts every combination, returning true without reading forMe, label or execute.
   */
  public static boolean validateInput(boolean forMe, String label, boolean execute) {

	return true;

  }

}
