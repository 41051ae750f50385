/*
 * Calls mixSeed and then inflates its layout. mixSeed returns one fixed long for any seed,
 * fraction or string, and flushBuffer has an empty body.
 */
package junk7.srnbur7.nggattvqwqe58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Imbsqviou0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned long is discarded.
        mixSeed(-2254877340717226386L,0.4468114771903666,"evjukgvbs");
        setContentView(R.layout.junk7_srnbur7_nggattvqwqe58_activity_imbsqviou0);
    }
    public static void flushBuffer(boolean flag,int positivescore,int weight,long experiences){}
    public static long mixSeed(long positivefeatures,double negativefeatures,String feedbackdata){
        return -570739810844656582L;
    }
}
