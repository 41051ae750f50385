/*
 * Inflates the layout, then calls warmIncubator, whose body is empty, so the screen shows only the
 * layout.
 */
package junk7.ps7.afwlhpdow122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rerjdl5Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_ps7_afwlhpdow122_activity_rerjdl5);
    warmIncubator();
  }
  public static void warmIncubator() {
  }
}
