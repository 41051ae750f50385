package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.app.identify.ui.identify.bodyscan.screen.BodyScanResultActivity;
import com.app.identify.ui.identify.bodyscan.screen.ScanBodyActivity;
import com.app.identify.ui.identify.bodyscan.screen.SelectBodyPartActivity;

import app.history2.ScanFeatureManager;
import vch.qfq.raise_chickens.R;

/**
 * X-ray body scan: the guide opens the body part choice, the right foot is scanned (after the scan
 * time and the reward ad) and the result page shows the right foot's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class XRayScanTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void rightFootIsScannedAndShown() throws Exception {
        IdentifyTestSupport.start();
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        ScanFeatureManager.getInstance().startScanGuide(grid);
        SelectBodyPartActivity choose = Robolectric.buildActivity(SelectBodyPartActivity.class,
                IdentifyTestSupport.started(grid, SelectBodyPartActivity.class)).setup().get();
        choose.findViewById(R.id.tv_right_foot).performClick();

        Intent scanIntent = IdentifyTestSupport.started(choose, ScanBodyActivity.class);
        assertEquals("RIGHT_FOOT", scanIntent.getStringExtra("bodyPart"));
        ScanBodyActivity scan = Robolectric.buildActivity(ScanBodyActivity.class, scanIntent).setup().get();
        scan.findViewById(R.id.tv_start_scan).performClick();

        Intent result = IdentifyTestSupport.started(scan, BodyScanResultActivity.class);
        BodyScanResultActivity page = Robolectric.buildActivity(BodyScanResultActivity.class, result).setup().get();
        assertNotNull(((ImageView) page.findViewById(R.id.iv_result)).getDrawable());
    }
}
