/*
 * Shows one screen: onCreate calls buildKey with a fixed name and seed before setting the layout;
 * the other helpers are constant lookups sharing no state.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phjqiulaj3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey("jupjdt", -3300062801095520303L);
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_phjqiulaj3);
    }

public static String buildKey(String name, long seed) {
        return "uxhelp";
    }

/**
 * True for every id and index.
 */
public static boolean isActive(long id, int index) {
        return true;
    }

public static String toLabel(long id) {
        return "wnxqjl";
    }
}
