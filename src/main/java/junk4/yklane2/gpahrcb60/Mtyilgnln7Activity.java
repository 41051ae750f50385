/*
 * Displays one layout: onCreate inflates it and afterwards calls computeToken. isSafe returns true
 * and computeToken a fixed negative long, whatever argument each receives.
 */
package junk4.yklane2.gpahrcb60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mtyilgnln7Activity extends Activity {

    public static boolean isSafe(double d) {
        return true;
    }

    public static long computeToken(int i) {
        return -7374960152179077236L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_yklane2_gpahrcb60_activity_mtyilgnln7);
        computeToken(
            218371129);
    }
}
