/*
 * Android screen that fetches a fixed session label in onCreate, without keeping it, before
 * inflating its layout.
 */
package junk0.ndwcj1.uvlskcghxav33;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lolaoutp3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSessionLabel();
        setContentView(R.layout.junk0_ndwcj1_uvlskcghxav33_activity_lolaoutp3);
    }
    /**
     * Same literal on every call.
     */
    public static String getSessionLabel(){ return "bsqdrbcj"; }
}
