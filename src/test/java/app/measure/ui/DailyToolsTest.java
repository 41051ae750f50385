package app.measure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import app.measure.core.module.identify.widget.DialView360;
import app.tools.ToolsTestServices;
import module.fragment.ToolFragmentModule;

/**
 * The daily tools list (QFQ_DAILY_TOOL) opens the protractor over the camera, whose dial reports
 * the angle between its two hands as they are dragged.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyToolsTest {

    @Test
    public void protractorFromTheToolListMeasuresAnAngle() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ToolsTestServices.ModuleHost host = ToolsTestServices.ModuleHost.open(RuntimeEnvironment.getApplication(),
                ToolFragmentModule.class, "{\"name\":\"QFQ_DAILY_TOOL\"}");
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("page");
        RecyclerView tools = page.getView().findViewById(app.identify.tools.R.id.rv_content);
        tools.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 720, 3000);
        // the second tool (type 2) is the protractor
        tools.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ProtractorActivity.class.getName(), opened.getComponent().getClassName());

        ProtractorActivity protractor = Robolectric.buildActivity(ProtractorActivity.class, opened).setup().get();
        DialView360 dial = protractor.findViewById(app.identify.module.R.id.protractor_view);
        dial.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        dial.layout(0, 0, 400, 1000);
        // the hands start at 0° (up) and 90° (right) around the centre (0, 500); the right one is
        // dragged up to 45°
        long t = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 500, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 300, 0));
        assertEquals(45f, dial.getCurrentAngle(), 0.01f);
        assertEquals("45", ((TextView) protractor.findViewById(app.identify.module.R.id.tv_result)).getText().toString());
    }

    @Test
    @Config(shadows = ToolContainerActivityTest.Cameras.class)
    public void mirrorShowsTheFrontCameraUntilStopped() {
        ToolContainerActivityTest.Cameras.install();
        ActivityController<MirrorActivity> mirror = Robolectric.buildActivity(MirrorActivity.class).setup();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(ToolContainerActivityTest.Cameras.last).isPreviewing());
        mirror.pause().stop();
        assertTrue(shadowOf(ToolContainerActivityTest.Cameras.last).isReleased());
    }
}
