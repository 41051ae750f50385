/*
 * Shows one screen from its layout after calling pauseGame, whose body is empty; pauseCode returns
 * one fixed int for any status, difficulty or rank.
 */
package junk6.nfhmxc3.hioupslfbw99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iiegq7Activity extends Activity {

    public static int pauseCode(String status, float efficiency, float difficulty, String rank) { return -2119280706; }

    public static void pauseGame(long grid) { }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pauseGame(-7622633810834494999L);
        setContentView(R.layout.junk6_nfhmxc3_hioupslfbw99_activity_iiegq7);
    }
}
