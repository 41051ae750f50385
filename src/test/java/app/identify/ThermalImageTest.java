package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import app.identify.scan.thermal.ThermalImageActivity;
import vch.qfq.raise_chickens.R;

/**
 * Thermal camera: a captured frame is coloured with the thermal map (dark parts
 * blue, bright parts red) and offered for saving; saving puts it in the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThermalImageTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void capturedFrameIsColouredAndSaved() throws Exception {
        IdentifyTestSupport.start();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        java.util.List<java.io.File> album = IdentifyTestSupport.album();
        ThermalImageActivity page = Robolectric.buildActivity(ThermalImageActivity.class).setup().get();
        // A landscape frame as the sensor gives it: dark on the left half, bright on the right.
        Bitmap frame = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 40; y++) {
                frame.setPixel(x, y, x < 40 ? Color.rgb(10, 10, 10) : Color.rgb(250, 250, 250));
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.PNG, 100, jpeg);

        page.decodeThermalImage(jpeg.toByteArray(), 90);
        IdentifyTestSupport.waitFor("the save dialog",
                () -> page.getSupportFragmentManager().findFragmentByTag("savePicTips") != null);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("savePicTips");
        dialog.getDialog().findViewById(R.id.tv_save).performClick();

        IdentifyTestSupport.waitFor("the album picture", () -> album.size() == 1 && album.get(0).length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(album.get(0).getPath());
        assertNotNull(saved);
        // The camera is not open here, so the frame keeps its orientation; the dark half is blue, the
        // bright one red.
        assertEquals(80, saved.getWidth());
        assertEquals(40, saved.getHeight());
        int dark = saved.getPixel(10, 20);
        int bright = saved.getPixel(70, 20);
        assertTrue(Color.blue(dark) > 100 && Color.red(dark) < 60);
        assertTrue(Color.red(bright) > 100 && Color.blue(bright) < 60);
    }
}
