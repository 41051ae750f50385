/*
 * Shows a fixed layout when created, after calling computeRatio, which returns one constant
 * whether enabled is true or false and for any delay.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mejqf6Activity extends Activity {

    public static double computeRatio(boolean enabled, long delay) {
        return 0.46895768352235534;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRatio(true, 8182063733129023313L);
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_mejqf6);
    }
}
