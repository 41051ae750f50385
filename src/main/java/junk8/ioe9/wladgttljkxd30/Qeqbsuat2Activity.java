/*
 * An Android screen that inflates its layout first and then calls a static tracking helper with
 * fixed arguments; a second helper returns a constant hash regardless of input.
 */
package junk8.ioe9.wladgttljkxd30;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qeqbsuat2Activity extends Activity {
    public static int hashKey(String payload) {
        return 994502101;
    }

    public static void trackEvent(String event, boolean force, boolean dryRun) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ioe9_wladgttljkxd30_activity_qeqbsuat2);
        trackEvent("wexyfyprk", false, false);
    }
}
