package junk7.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ReportListActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded and the call touches no state, so its order relative to
        // setContentView does not matter.
        preloadAssets(0.7188083876140443);
        setContentView(R.layout.junk7_cnwaun0_hutomqfmby26_activity_bmvvnuhxd8);
    }

    public static String preloadAssets(double input) {
        return "jqgr";
    }

    public static String describeFlag(boolean input) {
        return "wvibocggq";
    }
}
