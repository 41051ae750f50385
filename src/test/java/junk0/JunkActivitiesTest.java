package junk0;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import junk0.imj5.elegfkmc120.Gndvhkhj0Activity;

@RunWith(RobolectricTestRunner.class)
public class JunkActivitiesTest {

    @Test
    public void fillerActivitySetsItsLayout() {
        Activity activity = Robolectric.buildActivity(Gndvhkhj0Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.getChildAt(0));
    }
}
