package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.client.identify.ui.identify.home.IdentifyAiFragment;
import app.identify.IdentifyTestSupport;
import app.measure.ui.ToolContainerActivityTest.Cameras;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import com.app.identify.ui.identify.bodyscan.screen.BodyScanResultActivity;
import com.app.identify.ui.identify.bodyscan.screen.ScanBodyActivity;
import com.app.identify.ui.identify.bodyscan.screen.SelectBodyPartActivity;
import localserver.StartRoutes;
import vch.qfq.raise_chickens.R;

/**
 * The identify tab (QFQ_AI) shows a cell for each identify type its config from the server names, in
 * that order. The X-ray cell opens the body part choice; the right foot is scanned (after the scan
 * time and a reward video) and the result page shows the right foot's picture. The scan page previews
 * the camera while in front and gives it back when left; left during the scan time, it plays no video
 * until the user is back.
 */
public class IdentifyGridTest extends AppTest {

    @Test
    @Config(shadows = Cameras.class)
    public void gridShowsTheServersTypesAndTheXRayScansAFoot() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        Cameras.install();
        RaiseChickenMainActivity main = ToolsTestServices.start();
        Fragment tab = ToolsTestServices.tab(main, "QFQ_AI");
        assertTrue(tab instanceof IdentifyAiFragment);
        RecyclerView grid = tab.getView().findViewById(R.id.rv_content);
        String[] types = StartRoutes.IDENTIFY_TYPE_IDS.split(",");
        assertEquals(types.length, grid.getAdapter().getItemCount());
        // the first cell measures, the ninth changes the face's age
        assertEquals(main.getString(R.string.pub_identify_measure), title(grid, 0));
        assertEquals(main.getString(R.string.pub_identify_face_age_change), title(grid, 8));

        // the tenth cell is the X-ray (type 8)
        assertEquals("8", types[9]);
        ToolsTestServices.tap(grid, 9);
        SelectBodyPartActivity choose = IdentifyTestSupport.open(main, SelectBodyPartActivity.class);
        ToolsTestServices.tap(choose.findViewById(R.id.tv_right_foot));
        Intent toScan = IdentifyTestSupport.started(choose, ScanBodyActivity.class);
        assertEquals("RIGHT_FOOT", toScan.getStringExtra("bodyPart"));
        ActivityController<ScanBodyActivity> scanning = org.robolectric.Robolectric.buildActivity(ScanBodyActivity.class, toScan).setup();
        ScanBodyActivity scan = scanning.get();
        assertTrue(Cameras.last != null && shadowOf(Cameras.last).isPreviewing());
        ToolsTestServices.tap(scan.findViewById(R.id.tv_start_scan));
        // the user leaves during the scan's wait: no video plays while away, the wait goes on on return
        scanning.pause().stop();
        for (int i = 0; i < 50; i++) { // 5 s away, with time for the ad's loading threads
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNull(scan.getWindow().getDecorView().findViewWithTag("standin_ad"));
        scanning.restart().resume();
        ToolsTestServices.watchVideo(scan);
        BodyScanResultActivity result = IdentifyTestSupport.open(scan, BodyScanResultActivity.class);
        assertNotNull(((ImageView) result.findViewById(R.id.iv_result)).getDrawable());
        scanning.pause().stop();
        assertTrue(shadowOf(Cameras.last).isReleased());
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) ToolsTestServices.item(grid, position).findViewById(R.id.tv_title)).getText().toString();
    }
}
