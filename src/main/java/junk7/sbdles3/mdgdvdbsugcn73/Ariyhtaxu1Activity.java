/*
 * Calls tagYolk, drops the string, then inflates the layout. Each static method returns a fixed
 * value; the inputs, including a null limit, never affect the result.
 */
package junk7.sbdles3.mdgdvdbsugcn73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ariyhtaxu1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tagYolk(true, 0.9057212611093316, "rpi");
    setContentView(R.layout.junk7_sbdles3_mdgdvdbsugcn73_activity_ariyhtaxu1);
  }
  public static String tagYolk(boolean payload, double identifier, String limit) {
    return "jasvel";
  }
  public static float weighYolk() {
    return 0.1394422F;
  }
  /**
   * Same int for any identifier and media.
   */
  public static int countYolk(double identifier, boolean media) {
    return 1366118592;
  }
}
