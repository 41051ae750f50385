/*
 * Android screen that formats a title from a fixed long during onCreate, keeps nothing, then
 * inflates its layout.
 */
package junk0.ua5.ewqsyafejc132;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jbywn7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatTitle(4140293997745966420L);
        setContentView(R.layout.junk0_ua5_ewqsyafejc132_activity_jbywn7);
    }
    public static String formatTitle(long ms){ return "xfe"; }
    /**
     * Returns false whatever minHeight or cunit is, so no input passes.
     */
    public static boolean matchesFilter(float minHeight, String cunit){ return false; }
}
