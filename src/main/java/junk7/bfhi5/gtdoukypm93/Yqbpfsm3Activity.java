/*
 * Calls formatReport with fixed arguments and drops the string, then inflates the layout.
 * formatReport returns one fixed string, and notifyStatus and resetCounter have empty bodies, so
 * no counter or status is kept.
 */
package junk7.bfhi5.gtdoukypm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yqbpfsm3Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        formatReport(true, "frg", 0.68103826f);
        setContentView(R.layout.junk7_bfhi5_gtdoukypm93_activity_yqbpfsm3);}
    public static void notifyStatus(boolean flag, boolean otherFlag){  }
    public static void resetCounter(int count){  }
    public static String formatReport(boolean flag, String text, float factor){ return "hyurtna"; }
}
