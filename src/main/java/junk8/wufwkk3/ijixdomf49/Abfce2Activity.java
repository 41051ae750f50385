/*
 * Activity that calls an empty static hook and then inflates its layout; its one check method
 * returns false whatever it is given.
 */
package junk8.wufwkk3.ijixdomf49;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Abfce2Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);



	prepareScreen();

    setContentView(R.layout.junk8_wufwkk3_ijixdomf49_activity_abfce2);


  }

  /**
   * The result never depends on chance, coverage or splitY, so no input passes this threshold.
   */
  public static boolean checkThreshold(double chance, float coverage, double splitY) {

	return false;

  }

  public static void prepareScreen() {

  }

}
