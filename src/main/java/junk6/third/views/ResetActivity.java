/*
 * Calls resetState, which has an empty body, then inflates one fixed layout; the class holds no
 * state to reset.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ResetActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_wnyrfoqw7);
    }

    public static void resetState() {
    }
}
