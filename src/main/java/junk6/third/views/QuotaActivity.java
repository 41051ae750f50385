/*
 * Calls checkQuota, which always returns false, without using the result, then sets a fixed
 * layout. computeBucket returns one int for any double, and the class keeps no state.
 */
package junk6.third.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class QuotaActivity extends Activity {
    public static int computeBucket(double d) {
        return -1098058532;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkQuota(-8318739741813675010L, -853041266, -2339327222201497690L, -1805528815859858677L);
        setContentView(R.layout.junk6_lwxnk2_qivnc114_activity_omfnga6);
    }

    public static boolean checkQuota(long j, int i, long j2, long j3) {
        return false;
    }
}
