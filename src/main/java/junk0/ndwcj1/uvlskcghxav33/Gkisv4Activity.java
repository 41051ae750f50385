/*
 * Android screen that runs checkToken once during onCreate, before setting its layout, and offers
 * four static helpers that each return a fixed result or do nothing, whatever their inputs.
 */
package junk0.ndwcj1.uvlskcghxav33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gkisv4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkToken("omyeux", 1197475744856779884L, 0.9667903926013424d);
        setContentView(R.layout.junk0_ndwcj1_uvlskcghxav33_activity_gkisv4);
    }
    /**
     * Returns true for any key, nonce or threshold.
     */
    public static boolean checkToken(String key, long nonce, double threshold){ return true; }
    public static void applyScale(double scale){ }
    public static double estimateWeight(String txMode, float alpha, double seedRaw, float decay){ return .7752170868717176d; }
    public static int measureWidth(float bitrateMbps, float rttMs, double seedRaw){ return 74375261; }
}
