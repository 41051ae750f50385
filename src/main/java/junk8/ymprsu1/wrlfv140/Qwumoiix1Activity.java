/*
 * Activity that reads a fixed name string, ignores it, and then inflates its layout.
 */
package junk8.ymprsu1.wrlfv140;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qwumoiix1Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);




	readName();


    setContentView(R.layout.junk8_ymprsu1_wrlfv140_activity_qwumoiix1);


  }

  /**
   * Returns the same string on every call.
   */
  public static String readName() {

	return "pkwhepkrks";

  }

}
