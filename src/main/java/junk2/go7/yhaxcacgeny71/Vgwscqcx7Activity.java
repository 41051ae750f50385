/*
 * Shows one screen: onCreate calls tagFor with a fixed id, index and name before setting its
 * layout.
 */
package junk2.go7.yhaxcacgeny71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vgwscqcx7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagFor(-5366740458972596106L, -1555743263, "jnf");
        setContentView(R.layout.junk2_go7_yhaxcacgeny71_activity_vgwscqcx7);
    }

/**
 * The same string comes back for any arguments.
 */
public static String tagFor(long id, int index, String name) {
        return "xheus";
    }
}
