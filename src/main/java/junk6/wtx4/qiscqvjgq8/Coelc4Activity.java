/*
 * Calls formatLabel and discards the string, then sets the layout. formatLabel returns the same
 * text for any input, including null, because it never reads its parameter.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Coelc4Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        formatLabel("yvsnc");
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_coelc4);}
    public static String formatLabel(String text){ return "yksidppfew"; }
}
