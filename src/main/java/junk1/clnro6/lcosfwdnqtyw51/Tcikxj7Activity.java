/*
 * Sets its layout, then asks isActive about a score; that helper returns true for any double, so
 * the result in onCreate is always true.
 */
package junk1.clnro6.lcosfwdnqtyw51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tcikxj7Activity extends Activity {

    public static boolean isActive(double score) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_clnro6_lcosfwdnqtyw51_activity_tcikxj7);

        boolean score = isActive(0.3932590758759107);
    }

}
