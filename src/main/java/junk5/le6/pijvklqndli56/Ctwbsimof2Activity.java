/*
 * Shows one screen: onCreate calls buildMessage with two string literals and a long, discards the
 * fixed string it returns, then inflates the layout.
 */
package junk5.le6.pijvklqndli56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ctwbsimof2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        buildMessage("pemwmnqoc", "luoyjjf", -8077947698659737873L);
        setContentView(R.layout.junk5_le6_pijvklqndli56_activity_ctwbsimof2);
    }

    /**
     * Empty body, so nothing is sent and the arguments go unread.
     */
    public static void sendMessage(int seed, String factor, long score) {
    }

    public static String buildMessage(String key, String id, long offset) {
        return "lekotvfsh";
    }
}
