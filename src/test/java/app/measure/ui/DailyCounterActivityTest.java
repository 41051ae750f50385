package app.measure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.identify.AppResources;

/**
 * The tally counter counts taps up and down, never below zero, and buzzes on each tap when
 * vibration is on.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyCounterActivityTest {

    @Test
    public void tapsCountUpAndDown() {
        DailyCounterActivity activity = Robolectric.buildActivity(DailyCounterActivity.class).setup().get();
        TextView count = activity.findViewById(AppResources.id.tv_count_number);
        activity.findViewById(AppResources.id.subtract_view).performClick();
        assertEquals("0", count.getText().toString());
        for (int i = 0; i < 3; i++) {
            activity.findViewById(AppResources.id.add_view).performClick();
        }
        activity.findViewById(AppResources.id.tv_cb_desc).performClick();
        activity.findViewById(AppResources.id.subtract_view).performClick();
        assertEquals("2", count.getText().toString());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }
}
