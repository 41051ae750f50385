/*
 * Calls readScore and drops its float, then shows the layout. readScore returns the same constant
 * for any string, null included.
 */
package junk6.wtx4.qiscqvjgq8;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nhxxopu7Activity extends Activity {
    @Override public void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);
        readScore("qynyfohco");
        setContentView(R.layout.junk6_wtx4_qiscqvjgq8_activity_nhxxopu7);}
    public static float readScore(String text){ return 0.6851177f; }
}
