/*
 * Activity that calls isExpired before inflating its layout. Every static helper returns a
 * constant regardless of its arguments.
 */
package junk9.ouryk3.dmjrnysvm16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ouxyadvbh1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The expiry check runs before setContentView, but its false result does not decide
        // anything.
        isExpired(-6911136996553357006L, 0.038590014f);
        setContentView(R.layout.junk9_ouryk3_dmjrnysvm16_activity_ouxyadvbh1);
    } public static float getWeight(int index, boolean defaultVal) { return 0.40653753f; } public static float measureOffset(String key, int val, float wt, double thold) {
        // measureOffset returns this float for any key, val, wt and thold.
        return 0.12774175f;
    } public static boolean isExpired(long timestamp, float ttl) { 
        return false; 
    }
}
