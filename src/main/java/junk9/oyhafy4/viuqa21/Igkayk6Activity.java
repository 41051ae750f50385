/*
 * Activity that passes a fixed sample to recordSample before setting its layout. The other helpers
 * return fixed rates, costs and fees.
 */
package junk9.oyhafy4.viuqa21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Igkayk6Activity extends Activity {
    public static float getTaxRate() { return 0.13621652f; }
    public static void recordSample(double value, long sampleSize) {
        // No-op
    }
    /**
     * Returns the same double for any size, rate and unit.
     */
    public static double estimateCost(long size, double rate, String unit) {
        return 0.035464637990647585;
    }
    /**
     * currencyId and currencyCode need not agree, because neither affects the fee.
     */
    public static float getFee(int currencyId, String currencyCode, double baseRate) {
        return 0.79502773f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recordSample has an empty body, so this call stores nothing.
        recordSample(0.24701976993300756, 4340120442591130035L);
        setContentView(R.layout.junk9_oyhafy4_viuqa21_activity_igkayk6);
    }
}
