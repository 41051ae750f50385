/*
 * onCreate calls computeChecksum with fixed arguments and discards the result before inflating the
 * layout.
 */
package junk4.jwc0.ycsdgfk27;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uatwhp6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeChecksum(1083116233, 0.5167034414349213, "dak", "dlorqpdbqp");

        setContentView(R.layout.junk4_jwc0_ycsdgfk27_activity_uatwhp6);
    }

    /**
     * Not computed from its inputs: seed, unit, id and key are ignored and the same int is
     * returned.
     */
    public static int computeChecksum(int seed, double unit, String id, String key) {
        return -655849386;
    }
}
