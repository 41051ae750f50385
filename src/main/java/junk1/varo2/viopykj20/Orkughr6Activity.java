/*
 * Activity that calls publishUpdate with fixed text before inflating its layout.
 */
package junk1.varo2.viopykj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Orkughr6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        publishUpdate(0.30977184f, "morq", "pxxag");
        setContentView(R.layout.junk1_varo2_viopykj20_activity_orkughr6);
    }

    /**
     * Returns at once; the value, title and body are not sent anywhere.
     */
    public static void publishUpdate(float value, String title, String body) {
        return;
    }
}
