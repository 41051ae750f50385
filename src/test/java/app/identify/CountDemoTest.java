package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.history2.ScanFeatureManager;
import app.identify.count.CountActivity;
import app.identify.count.CountCropActivity;
import app.identify.count.CountResultActivity;
import vch.qfq.raise_chickens.R;

/**
 * Counting in demo mode: the count page (bamboo sticks, type 1202) opens its sample picture in the
 * crop page, and counting it reads the demo answer from the assets, whose 12 boxes the result page
 * counts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountDemoTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void sampleIsCountedFromTheDemoAnswer() throws Exception {
        IdentifyTestSupport.start();
        MMKV.defaultMMKV().encode("COUNT_TYPE", 1202);
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        ScanFeatureManager.getInstance().openHelpPage(grid);
        CountActivity count = Robolectric.buildActivity(CountActivity.class,
                IdentifyTestSupport.started(grid, CountActivity.class)).setup().get();

        count.findViewById(R.id.count_sample_view).performClick();
        Intent crop = IdentifyTestSupport.started(count, CountCropActivity.class);
        assertTrue(crop.getBooleanExtra("isSample", false));
        assertEquals(1202, crop.getIntExtra("countTypeId", 0));
        CountCropActivity cropPage = Robolectric.buildActivity(CountCropActivity.class, crop).setup().get();
        cropPage.findViewById(R.id.tv_start_count).performClick();

        Intent result = IdentifyTestSupport.started(cropPage, CountResultActivity.class);
        CountResultActivity resultPage = Robolectric.buildActivity(CountResultActivity.class, result).setup().get();
        assertEquals("12", ((TextView) resultPage.findViewById(R.id.tv_count_number)).getText().toString());
    }
}
