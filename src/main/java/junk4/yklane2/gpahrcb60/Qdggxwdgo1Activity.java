/*
 * Presents one layout: onCreate inflates it and then calls validate, which returns true for any
 * two longs, string and float. computeKey and computeWeight likewise return fixed values. No
 * helper reads its parameters or a field, so a null String argument is accepted without error.
 */
package junk4.yklane2.gpahrcb60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qdggxwdgo1Activity extends Activity {

    public static long computeKey(int i, float f, String str) {
        return 441657032027117664L;
    }

    public static boolean validate(long j, String str, long j2, float f) {
        return true;
    }

    public static float computeWeight(String str, float f, int i, boolean z) {
        return 0.91479135F;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_yklane2_gpahrcb60_activity_qdggxwdgo1);
        validate(
                8205942175245790846L,
                ("heuwo"),
                3470030166179794082L,
                0.96908504F);
    }
}
