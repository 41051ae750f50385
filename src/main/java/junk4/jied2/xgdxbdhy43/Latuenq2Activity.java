/*
 * Calls tagFor with two doubles and a long, then sets its layout. tagFor returns one fixed string,
 * elapsedFor one negative long, and mixLevel one float. None reads its parameters, so results stay
 * the same for any threshold, label or scale.
 */
package junk4.jied2.xgdxbdhy43;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Latuenq2Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagFor(0.03237883850928214, -4392624756488839257L, 0.723486324135836);
        setContentView(R.layout.junk4_jied2_xgdxbdhy43_activity_latuenq2);
    }


    public static long elapsedFor(boolean enabled, float scale) {
        return -2862263137500195309L;
    }


    public static float mixLevel(String label, String level, double base) {
        return 0.35469633f;
    }


    public static String tagFor(double threshold, long baseline, double rate) {
        return "grgjgm";
    }
}
