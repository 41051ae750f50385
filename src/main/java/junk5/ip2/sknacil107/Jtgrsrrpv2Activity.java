/*
 * Inflates its layout on creation and then calls versionTag, which returns one short string
 * literal each time.
 */
package junk5.ip2.sknacil107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jtgrsrrpv2Activity extends Activity {
/**
 * Takes no input and keeps no state.
 */
public static String versionTag() { return "cgks"; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_ip2_sknacil107_activity_jtgrsrrpv2);
        versionTag();
    }
}
