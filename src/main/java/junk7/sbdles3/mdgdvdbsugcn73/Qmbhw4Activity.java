/*
 * Inflates the layout, then calls fillMash, whose empty body leaves the screen as inflated.
 */
package junk7.sbdles3.mdgdvdbsugcn73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qmbhw4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_sbdles3_mdgdvdbsugcn73_activity_qmbhw4);
    fillMash(true);
  }
  public static void fillMash(boolean limit) {
  }
}
