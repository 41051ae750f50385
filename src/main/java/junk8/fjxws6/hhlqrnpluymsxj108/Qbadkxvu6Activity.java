/*
 * Only sets a fixed layout on creation. getStamp is not called here and returns the same long
 * constant regardless of source, delimiter or ratio.
 */
package junk8.fjxws6.hhlqrnpluymsxj108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qbadkxvu6Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
    setContentView(R.layout.junk8_fjxws6_hhlqrnpluymsxj108_activity_qbadkxvu6);
  }
  public static long getStamp(String source,String delimiter,double ratio){
 return 8258588090078157576L;
 }
}
