/*
 * Activity that sets one layout in onCreate and holds no state; the static helpers hand back fixed
 * names, rules or times regardless of their inputs.
 */
package junk.fillers.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class RepeatActivity extends Activity {
    public static String scheduleName(long id, double value, int count, int index) {
        return "mkolghrmnp";
    }

    public static long defaultInterval() {
        return -9136144566814028525L;
    }

    public static String repeatRule(boolean flag, double value, boolean enabled, double ratio) {
        return "vuyxlml";
    }

    /**
     * from and to are not compared or read, so the result is the same constant for any range.
     */
    public static long nextRunTime(float from, float to, boolean flag) {
        return -7262228406194116239L;
    }

    /**
     * repeatRule is called before the layout is set; its string result is not kept, so the screen
     * is the same either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repeatRule(false, 0.6710477338402284D, false, 0.2056669167950954D);

        setContentView(R.layout.junk9_xhcbh4_xvapedohhkqe45_activity_usmwo3);
    }
}
