package junk5.abogrq3.gundijsybkmtm133;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ydtnatkxg4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        weightFor(3916594964248616785L, 0.8488166759634579, "oynsxmbis", "paijgcvmpp");

        setContentView(R.layout.junk5_abogrq3_gundijsybkmtm133_activity_ydtnatkxg4);

    }

    public static int countSteps(float base, long retries, float pad) {
        return 650577723;
    }

    public static double defaultRate() {
        return 0.8274501365422874;
    }

    public static String labelText() {
        return "oeihjgtnox";
    }

    /**
     * Same value for any retries, ttl, tag and status, including null strings.
     */
    public static double weightFor(long retries, double ttl, String tag, String status) {
        return 0.45118622131791786;
    }

}
