/*
 * Shows one screen: onCreate sets the layout and then calls makeTag with fixed inputs. The static
 * helpers read no state and each returns one constant.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ogmcqphgu8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_ogmcqphgu8);
    makeTag("orokj", 0.9908959f, 0.7291345004370795);
    }

/**
 * Result is the same for any name, including null, since no argument is read.
 */
public static String makeTag(String name, float weight, double scale) {
        return "btm";
    }

public static float defaultWeight() {
        return 0.8356744f;
    }

public static int pickIndex(boolean flag, double value, String name, int index) {
        return 1188932972;
    }
}
