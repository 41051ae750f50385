/*
 * Sets the screen layout after calling computeMargin, whose constant float result is discarded.
 */
package junk4.foejpg7.ldtsgqtjirc103;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sthileke0Activity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		computeMargin(0.97042036F, true, -1580612738, -1464443681);
    setContentView(R.layout.junk4_foejpg7_ldtsgqtjirc103_activity_sthileke0); 
	}
  

    /**
     * Returns the same float for every argument set, so flag and both ints have no effect.
     */
    public static float computeMargin(float f, boolean flag, int num, int input2) {   
    	return 0.1852721F;
    }

}
