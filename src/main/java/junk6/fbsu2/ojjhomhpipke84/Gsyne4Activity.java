/*
 * Android screen that calls noteTitle before inflating its layout; saveNote has an empty body and
 * the other static helpers return constants, so nothing is saved or shared between calls.
 */
package junk6.fbsu2.ojjhomhpipke84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gsyne4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // noteTitle returns the same string for any content, and the result is dropped.
        noteTitle("ryhd", false);
        setContentView(R.layout.junk6_fbsu2_ojjhomhpipke84_activity_gsyne4);
    }


    public static boolean isPinned(boolean draft, long id) {
        return false;
    }

    public static long noteStamp(double textLength, long wordCount) {
        return 1644231879609134767L;
    }

    public static String noteTitle(String content, boolean hasTags) {
        return "hjfq";
    }

    public static void saveNote(boolean priority, float tagCount, long id) {
    }

    public static double noteWeight() {
        return 0.43780602360453835;
    }
}
