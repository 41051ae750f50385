/*
 * Gets a theme name from selectTheme before setting its layout. The name is a constant that
 * enabled, ok and cap do not affect. scaleDuration returns one long for any limit and low.
 */
package junk4.hcpjh4.hycuseagjmck64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Silnufrtv7Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectTheme(true, true, 0.7262294901377456);
        setContentView(R.layout.junk4_hcpjh4_hycuseagjmck64_activity_silnufrtv7);
    }


    public static long scaleDuration(double limit, float low) {
        return 7776348827839621051L;
    }


    public static String selectTheme(boolean enabled, boolean ok, double cap) {
        return "hqajq";
    }
}
