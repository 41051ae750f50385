/*
 * Activity that, once created, calls a static helper and then inflates its layout resource as the
 * screen's content.
 */
package junk1.sqm1.mxcbrrvno46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bhrrn6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires this superclass call in onCreate, and it must come before
        // setContentView.
        super.onCreate(savedInstanceState);
        buildTag(0.09543407f, 0.37004942f, 0.9356369497119197d);
        setContentView(R.layout.junk1_sqm1_mxcbrrvno46_activity_bhrrn6);
    }

    /**
     * Returns the same fixed string for any value, threshold and factor.
     */
    public static String buildTag(float value, float threshold, double factor) {
        return "vrvnom";
    }
}
