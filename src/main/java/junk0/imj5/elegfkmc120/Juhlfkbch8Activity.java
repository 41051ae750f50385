/*
 * Calls getMessage, which returns one fixed string for any count, and then inflates the layout.
 * notifyListener and refreshView have empty bodies, so no listener is notified and no view is
 * refreshed.
 */
package junk0.imj5.elegfkmc120;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Juhlfkbch8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMessage(613461285);


        setContentView(R.layout.junk0_imj5_elegfkmc120_activity_juhlfkbch8);

    }
    public static void notifyListener(double value, String text) {

    }

    public static String getMessage(int count) {
        return "bfuth";
    }

    public static void refreshView() {

    }
}
