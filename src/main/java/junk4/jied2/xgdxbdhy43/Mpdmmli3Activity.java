/*
 * Reads fractionValue before setting its layout; that method takes no input and yields a fixed
 * double. cycleLength and hashSpan also return constant longs, unaffected by id, span, factor,
 * value, scale or the enabled flag. None of the three shares state.
 */
package junk4.jied2.xgdxbdhy43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mpdmmli3Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fractionValue();
        setContentView(R.layout.junk4_jied2_xgdxbdhy43_activity_mpdmmli3);
    }


    public static double fractionValue() {
        return 0.4703915718271585;
    }


    public static long cycleLength(String id, boolean enabled, int span, float factor) {
        return -2587383910926434294L;
    }


    public static long hashSpan(double value, double factor, long scale, boolean enabled) {
        return 5568368019362873405L;
    }
}
