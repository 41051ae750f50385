/*
 * Android screen that calls startChat before inflating its layout; startChat has an empty body, so
 * its contact, delay, count and subject arguments have no effect.
 */
package junk6.fbsu2.ojjhomhpipke84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jykdai2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startChat(-2387875972452070102L, 0.5783288f, 48669029, "nesy");
        setContentView(R.layout.junk6_fbsu2_ojjhomhpipke84_activity_jykdai2);
    }


    public static void startChat(long contactId, float delay, int messageCount, String subject) {
    }
}
