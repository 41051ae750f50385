/*
 * Calls sampleTotal, then sets its layout; sampleTotal returns a fixed long whatever the scale,
 * multiplier or count, so the negative count that onCreate passes gives the same result as any
 * other.
 */
package junk6.jch9.wfaadypeupclu31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vlyvun1Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        sampleTotal(1215378835, 0.2000060506950413, -1775671628);
        setContentView(R.layout.junk6_jch9_wfaadypeupclu31_activity_vlyvun1);
    }
    public static long sampleTotal(int scaleFactor, double multiplier, int count)
    {
        return 231599784228870011L;
    }
}
