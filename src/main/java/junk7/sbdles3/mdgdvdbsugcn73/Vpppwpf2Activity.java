/*
 * onCreate calls countWorms, throws away its long, then inflates the layout; timeWorm is not
 * called here. Both static methods return fixed longs without reading their arguments.
 */
package junk7.sbdles3.mdgdvdbsugcn73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vpppwpf2Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    countWorms(0.5209525F, 0.91436005F, 7072609674882947l);
    setContentView(R.layout.junk7_sbdles3_mdgdvdbsugcn73_activity_vpppwpf2);
  }
  public static long timeWorm(double identifier, String offset) {
    return -8829094190791850386l;
  }
  public static long countWorms(float identifier, float content, long terms) {
    return -1469661499170342118l;
  }
}
