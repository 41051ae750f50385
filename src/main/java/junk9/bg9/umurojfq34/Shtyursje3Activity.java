/*
 * Activity that inflates its layout and then reads an opacity value it does not use; the label
 * helpers return fixed strings.
 */
package junk9.bg9.umurojfq34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Shtyursje3Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);



	setContentView(R.layout.junk9_bg9_umurojfq34_activity_shtyursje3);

        readOpacity();

  }

  /**
   * timeBefore is not read; every call yields the same label.
   */
  public static String labelFor(long timeBefore) {

	return "jbx";

  }

  public static String readHeader() {

	return "bubxmujghu";

  }

  public static float readOpacity() {

	return 0.09473318f;

  }

}
