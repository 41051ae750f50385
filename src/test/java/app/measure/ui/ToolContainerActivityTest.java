package app.measure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.util.concurrent.TimeUnit;

import app.identify.IdentifyTestSupport;
import app.tools.ToolsTestServices;
import app.tools.identify.AppResources;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;

/**
 * The measuring tools tab (QFQ_MEASURE_TOOL) of a server that names it: the decibel meter shows the
 * microphone's level, the magnifier previews the back camera while in front and lets it go when
 * left, and the protractor card shows the dial over the camera with its angle; each page's title bar
 * and controls show. (The six sensor tools find no sensor: README, "Hidden strings".)
 */
@Config(shadows = {ToolContainerActivityTest.LoudMicrophone.class, ToolContainerActivityTest.Cameras.class})
public class ToolContainerActivityTest extends AppTest {

    /** The microphone: its loudest amplitude since the last reading. */
    @Implements(MediaRecorder.class)
    public static class LoudMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            return 1000;
        }
    }

    /** The device's cameras: a back one (id 0) and a front one (id 1); the last one opened is kept. */
    @Implements(Camera.class)
    public static class Cameras extends ShadowCamera {
        public static Camera last;

        public static void install() {
            for (int id = 0; id < 2; id++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                info.facing = id;
                ShadowCamera.addCameraInfo(id, info);
            }
        }

        @Implementation
        protected static Camera open(int id) {
            return last = ShadowCamera.open(id);
        }
    }

    @Test
    public void decibelMeterHearsTheMicrophoneAndTheMagnifierPreviews() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Cameras.install();
        RaiseChickenMainActivity main = ToolsTestServices.start("QFQ_MEASURE_TOOL");
        RecyclerView tools = ToolsTestServices.tab(main, "QFQ_MEASURE_TOOL").getView().findViewById(AppResources.id.rv_more_tool);

        // the second tool is the decibel meter
        ToolsTestServices.tap(tools, 1);
        ToolContainerActivity decibel = IdentifyTestSupport.open(main, ToolContainerActivity.class);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // 20 * log10(1000)
        assertEquals("60dB", ((TextView) decibel.findViewById(AppResources.id.tv_decibel_value)).getText().toString());
        assertEquals("环境聒噪\n耳朵难受", ((TextView) decibel.findViewById(AppResources.id.tv_status)).getText().toString());
        // its title bar shows the instructions button
        assertNotNull(((ImageView) decibel.findViewById(AppResources.id.iv_instructions)).getDrawable());

        // the last one is the magnifier
        ToolsTestServices.tap(tools, 7);
        ActivityController<ToolContainerActivity> magnifier = Robolectric.buildActivity(ToolContainerActivity.class,
                IdentifyTestSupport.started(main, ToolContainerActivity.class)).setup();
        assertEquals(View.GONE, magnifier.get().findViewById(AppResources.id.tv_authorize).getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // its zoom buttons below the camera
        assertTrue(magnifier.get().findViewById(AppResources.id.iv_zoom_in).getHeight() > 0);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(Cameras.last).isPreviewing());
        magnifier.pause();
        assertTrue(shadowOf(Cameras.last).isReleased());

        // the protractor card: the dial over the camera, its angle and the lock button below it
        ToolsTestServices.tap(ToolsTestServices.tab(main, "QFQ_MEASURE_TOOL").getView().findViewById(AppResources.id.cl_protractor));
        ToolContainerActivity protractor = IdentifyTestSupport.open(main, ToolContainerActivity.class);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextView angle = protractor.findViewById(AppResources.id.tv_angle);
        assertTrue(protractor.findViewById(AppResources.id.protractor_view).getHeight() > 0 && angle.getHeight() > 0
                && protractor.findViewById(AppResources.id.tv_status).getHeight() > 0);
        assertEquals("90°", angle.getText().toString());

        // the ruler card: the ruler lies below the title bar, whose buttons stay in reach
        ToolsTestServices.tap(ToolsTestServices.tab(main, "QFQ_MEASURE_TOOL").getView().findViewById(AppResources.id.cl_ruler));
        ToolContainerActivity ruler = IdentifyTestSupport.open(main, ToolContainerActivity.class);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(ruler.findViewById(AppResources.id.ruler_view).getTop()
                >= ruler.findViewById(AppResources.id.iv_instructions).getBottom());
    }
}
