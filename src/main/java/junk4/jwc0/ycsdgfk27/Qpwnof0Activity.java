/*
 * Calls adjustGain before inflating the layout in onCreate and discards its result. Each static
 * helper returns a fixed string or number and ignores its arguments, so the screen's content
 * depends only on the layout resource.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qpwnof0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustGain(0.5078525F, -8304002282158079495L, 0.24196476F);

        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_qpwnof0);
    }

    public static String getMode(boolean enabled) {
        return "nrkwfiumo";
    }

    /**
     * Level, previous and scale are not read; the same float comes back for any input.
     */
    public static float adjustGain(float level, long previous, float scale) {
        return 0.16916823F;
    }

    public static float getRatio(boolean negative) {
        return 0.29195243F;
    }

    public static String getSummary(long duration, double threshold, boolean negative) {
        return "clabeebyjy";
    }
}
