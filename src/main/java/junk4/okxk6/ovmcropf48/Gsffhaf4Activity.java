/*
 * Shows a fixed layout when created, after calling getBase, which returns one constant no matter
 * what coefficient or base it gets.
 */
package junk4.okxk6.ovmcropf48;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gsffhaf4Activity extends Activity {

    public static int getBase(double coeff, int base) {
        return -2023556935;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBase(0.9643073782002138, -1766359748);
        setContentView(R.layout.junk4_okxk6_ovmcropf48_activity_gsffhaf4);
    }
}
