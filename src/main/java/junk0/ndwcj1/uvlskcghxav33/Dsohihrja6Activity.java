/*
 * Android screen whose onCreate calls one static helper, ignores its result, then sets its layout;
 * the class holds no fields, so nothing carries between calls.
 */
package junk0.ndwcj1.uvlskcghxav33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dsohihrja6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey("cqcde", true, "fjlh");
        setContentView(R.layout.junk0_ndwcj1_uvlskcghxav33_activity_dsohihrja6);
    }
    /**
     * Ignores all three arguments and returns a constant.
     */
    public static String buildKey(String pin, boolean released, String tags){ return "dyx"; }
    public static float computeRatio(double scale, double startNs, int level){ return .6625664f; }
}
