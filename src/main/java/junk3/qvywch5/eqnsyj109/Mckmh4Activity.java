/*
 * Calls syncState with fixed arguments and then sets the content view from its layout resource.
 * syncState, sendPing and logMessage have no statements, so they leave nothing changed.
 * calculateScore returns one constant double whatever text, label, offset or height it receives.
 */
package junk3.qvywch5.eqnsyj109;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mckmh4Activity extends Activity {

    public static void sendPing(long mask, int factor) {
    }

    public static double calculateScore(String text, String label, long offset, int height) {
        return 0.1716925377140046;
    }

    public static void syncState(long mask, boolean flag, int factor, int raw) {
    }

    public static void logMessage(String message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        syncState(-6118841366832358450L,false,763181864,1105244115);
        setContentView(R.layout.junk3_qvywch5_eqnsyj109_activity_mckmh4);
    }
}
