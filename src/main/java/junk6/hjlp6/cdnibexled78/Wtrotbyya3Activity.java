/*
 * Sets its layout, then calls composeKey, which returns one fixed string for any flag, prefix,
 * value and length, so a null prefix or value gives the same result.
 */
package junk6.hjlp6.cdnibexled78;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wtrotbyya3Activity extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.junk6_hjlp6_cdnibexled78_activity_wtrotbyya3);
        composeKey(true, "cppcbgakx", "mhmlev", -4329782279299014818L);
    }
    public static String composeKey(boolean showPrefix, String prefix, String value, long length)
    {
        return "exxhrqpfo";
    }
}
