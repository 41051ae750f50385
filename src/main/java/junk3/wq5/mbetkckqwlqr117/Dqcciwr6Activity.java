/*
 * Calls evaluateRisk with a fixed id, score and two flags before inflating its layout.
 * evaluateRisk returns the same float for any inputs, so the warn and strict flags change nothing.
 */
package junk3.wq5.mbetkckqwlqr117;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dqcciwr6Activity extends Activity {

    public static float evaluateRisk(long id, double score, boolean warn, boolean strict) {
        return 0.27333206F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        evaluateRisk(6277874761454171288L,0.7610165332839617,true,false);
        setContentView(R.layout.junk3_wq5_mbetkckqwlqr117_activity_dqcciwr6);
    }
}
