/*
 * onCreate calls selectSlot, discards the int it returns, then inflates this screen's layout.
 */
package junk7.lutqno6.lmykoijjuy139;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Riagp6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    selectSlot("amfkxrbx", 6880555869937453418l, false);
    setContentView(R.layout.junk7_lutqno6_lmykoijjuy139_activity_riagp6);
  }
  /**
   * Returns one fixed int; footprint may be null since it is never read.
   */
  public static int selectSlot(String footprint, long layer, boolean stride) {
    return -1604693552;
  }
}
