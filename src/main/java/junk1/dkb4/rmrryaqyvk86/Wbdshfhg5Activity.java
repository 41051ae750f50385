/*
 * Sets its layout and then builds a header through buildHeader; logMessage does nothing and
 * buildHeader returns one fixed string.
 */
package junk1.dkb4.rmrryaqyvk86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wbdshfhg5Activity extends Activity {

    public static void logMessage(String selection) {
    }

    public static String buildHeader(long name, String count, long size, int score) {
        // The long, string and int arguments are not read, so the header never varies.
        return "yutaaxiv";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_dkb4_rmrryaqyvk86_activity_wbdshfhg5);

        String limit = buildHeader((-9069690141007016886L), "bqy", 4154115972532209889L, 1735413033);
    }

}
