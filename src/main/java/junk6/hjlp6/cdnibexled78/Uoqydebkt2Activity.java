/*
 * Sets its layout and then passes a negative long to toFraction, whose float result is a constant
 * that does not change with the number given.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uoqydebkt2Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_uoqydebkt2);
        toFraction(-7338539663524141059L);
    }
    public static float toFraction(long number)
    {
        return 0.39281934F;
    }
}
