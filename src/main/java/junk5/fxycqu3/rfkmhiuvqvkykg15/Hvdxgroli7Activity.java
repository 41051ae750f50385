package junk5.fxycqu3.rfkmhiuvqvkykg15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hvdxgroli7Activity extends Activity {
/**
 * Takes no input and keeps no state.
 */
public static String defaultLabel() { return "ljvfrg"; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.junk5_fxycqu3_rfkmhiuvqvkykg15_activity_hvdxgroli7);
    }
}
