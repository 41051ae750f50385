package junk7.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class DecoyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every argument is ignored and the fixed int returned is discarded; the call has no side
        // effect.
        getIndex(-7098297180892413726L,0.9532951114459021,-1831076159,false);
        setContentView(R.layout.junk7_dim5_emkoy112_activity_ylxakhid7);
    }

    public static int getIndex(long input1, double input2, int input3, boolean input4) {
        return 628950110;
    }
}
