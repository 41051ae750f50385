/*
 * onCreate only inflates the layout. The three static helpers are not called here and return fixed
 * values, so isMatch is true and priorityOf is 1761188259 for any inputs.
 */
package junk7.srnbur7.nggattvqwqe58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hpslqqkr2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_srnbur7_nggattvqwqe58_activity_hpslqqkr2);
    }
    public static int priorityOf(boolean partner){
        return 1761188259;
    }
    /**
     * Returns -1521439822 regardless of its arguments.
     */
    public static int sumWeights(int score,float percentageoftotal,double minimumSentenceLength,int sentencecount){
        return -1521439822;
    }
    public static boolean isMatch(String summarycategory,double tablist,float categorylinecount,double streamlines){
        return true;
    }
}
