/*
 * Shows one screen; onCreate calls computeExposure, ignores its int result and inflates the
 * layout. Of the four static helpers, three return fixed literals and applyFilter does nothing;
 * none reads its parameters or shares state.
 */
package junk5.le6.pijvklqndli56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Frqnmon6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeExposure(true, 0.0803027863193615, true);
        setContentView(R.layout.junk5_le6_pijvklqndli56_activity_frqnmon6);
    }

    public static int computeQuality(long timeout, String limit, float id, double score) {
        return -623496087;
    }

    /**
     * The text argument never reaches the result; the same literal is returned for any input.
     */
    public static String buildCaption(boolean seed, String text, boolean param, double id) {
        return "tutmnri";
    }

    /**
     * Empty body; timeout, radius and id are not read.
     */
    public static void applyFilter(int timeout, double radius, String id) {
    }

    public static int computeExposure(boolean timeout, double delay, boolean repeat) {
        return 694892425;
    }
}
