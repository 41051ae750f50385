/*
 * Shows a fixed layout when created. getInterval and getCutoff each return a constant, so
 * getCutoff's ratio and verbose flag never change its output.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Napkmen3Activity extends Activity {

    public static long getInterval() {
        return -6926213924270898348L;
    }

    public static long getCutoff(double ratio, boolean verbose) {
        return 721460295623580369L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCutoff(0.7767775259792469, true);
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_napkmen3);
    }
}
