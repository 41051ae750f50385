/*
 * Calls computeIndex, discarding its integer, before setting a fixed layout. buildKey returns a
 * literal string and resetBounds has an empty body, so no helper reads its arguments.
 */
package junk8.fjxws6.hhlqrnpluymsxj108;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ubdwcwnu4Activity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 computeIndex(0.6488874F,"drkjahb",0.2691895979086284);
    setContentView(R.layout.junk8_fjxws6_hhlqrnpluymsxj108_activity_ubdwcwnu4);
  }
  public static String buildKey(long id,String tag){
 return "bqvsyovn";
 }
  public static int computeIndex(float width,String label,double density){
 return 1411843032;
 }
  public static void resetBounds(float origin,float size){
 }
}
