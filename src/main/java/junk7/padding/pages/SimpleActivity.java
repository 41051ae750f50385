package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SimpleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady();
        setContentView(R.layout.junk7_dim5_emkoy112_activity_mnpypilql8);
    }

    public static String getRotation() {
        return "iisaaccc";
    }

    public static boolean isReady() {
        return true;
    }

    public static String getCaption() {
        return "bdxhwv";
    }

    public static String getData() {
        return "fcpo";
    }

    /**
     * Stores nothing, so values passed here do not change what the getters return.
     */
    public static void applyData(int input1, int input2, long input3, float input4) {
    }
}
