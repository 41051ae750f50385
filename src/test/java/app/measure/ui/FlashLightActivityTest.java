package app.measure.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.main.identify.AppResources;

/**
 * The flashlight's SOS mode blinks the rear torch on and off every half second; tapping SOS
 * again turns it off and stops the blinking.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashLightActivityTest {

    @Test
    public void sosBlinksTheTorch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics rear = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(rear).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(rear).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", rear);

        FlashLightActivity activity = Robolectric.buildActivity(FlashLightActivity.class).setup().get();
        activity.findViewById(AppResources.id.tv_sos).performClick();
        awaitTorch(cameras, true);
        awaitTorch(cameras, false);
        awaitTorch(cameras, true);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the click throttle
        activity.findViewById(AppResources.id.tv_sos).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(cameras).getTorchMode("1"));
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(cameras).getTorchMode("1"));
    }

    /** The blink timer runs on its own thread and hands each toggle to the main looper. */
    private static void awaitTorch(CameraManager cameras, boolean on) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (Boolean.valueOf(on).equals(torch(cameras))) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("torch never turned " + (on ? "on" : "off"), false);
    }

    private static Boolean torch(CameraManager cameras) {
        try {
            return shadowOf(cameras).getTorchMode("1");
        } catch (NullPointerException notSetYet) {
            return null;
        }
    }
}
