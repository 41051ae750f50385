/*
 * Reads a fixed long token through readToken and then inflates its layout; the token is the same
 * on every call.
 */
package junk1.dfeikb7.jtkcdskdgccjr25;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gbxgghvn1Activity extends Activity {

    public static long readToken() {
        return (-8752051402450605950L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long key = readToken();

        setContentView(R.layout.junk1_dfeikb7_jtkcdskdgccjr25_activity_gbxgghvn1);
    }

}
