/*
 * Activity that renders text from fixed arguments into a string it discards, then inflates its
 * layout; nothing is drawn.
 */
package junk9.bg9.umurojfq34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jutlsw0Activity extends Activity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);



	renderText(0.0664435f, 413088363, 0.9347793f, "sfuudtk");

    setContentView(R.layout.junk9_bg9_umurojfq34_activity_jutlsw0);


  }

  /**
   * The width comes out the same for any inputs, so it does not scale with width or widths.
   */
  public static float measureWidth(float width, boolean title, boolean lowHeights, String widths) {

	return 0.09791279f;

  }

  public static String renderText(float stageWidth, int nodeHeight, float progress, String imgSource) {

	return "wwlhebxg";

  }

}
