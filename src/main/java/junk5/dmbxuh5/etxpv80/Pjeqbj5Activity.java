package junk5.dmbxuh5.etxpv80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pjeqbj5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applySettings(1237532300, 0.41155553F, 4827941120057397061L, -483290889);

        setContentView(R.layout.junk5_dmbxuh5_etxpv80_activity_pjeqbj5);

    }

    public static void applySettings(int count, float rate, long delay, int initial) {
    }

    /**
     * Returns the same negative long on each call.
     */
    public static long defaultTimeout() {
        return -3522079277414667805L;
    }

    public static double baseRate() {
        return 0.4971341478432988;
    }

}
