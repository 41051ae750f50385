/*
 * Sets the layout first and then calls checkRange, whose result is ignored. The order does not
 * matter, because no helper here reads arguments or touches fields.
 */
package junk8.fjxws6.hhlqrnpluymsxj108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nmoxf1Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
    setContentView(R.layout.junk8_fjxws6_hhlqrnpluymsxj108_activity_nmoxf1);
 checkRange(-6626110392866659878L,2231725537485648602L,1770831189,0.023514825723246147);
  }
  /**
   * Returns true for any inputs, including min above max, since no parameter is compared.
   */
  public static boolean checkRange(long min,long max,int level,double ratio){
 return true;
 }
  public static double getRate(){
 return 0.4066416943660771;
 }
}
