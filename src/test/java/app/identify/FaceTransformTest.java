package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import app.identify.transform.SampleResultActivity;
import app.identify.transform.TransformCameraActivity;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Face cartoon: an album face goes through the signed request (SignV3) to the cartoon API; the
 * result page downloads the cartoon and saves it to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTransformTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void albumFaceIsCartoonedAndSaved() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        MMKV.defaultMMKV().encode("special_effects_number_of_use", 1);
        MMKV.defaultMMKV().encode("AI_CARTOON_SAMPLE_IS_SHOW", true);
        List<File> album = IdentifyTestSupport.album();
        File face = IdentifyTestSupport.picture("face.jpg", 200, 260, Color.rgb(125, 200, 60));

        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        TransformCameraActivity.start(grid, 10);
        TransformCameraActivity camera = Robolectric.buildActivity(TransformCameraActivity.class,
                IdentifyTestSupport.started(grid, TransformCameraActivity.class)).setup().get();
        while (shadowOf(camera).getNextStartedActivityForResult() != null) {
            // the page's own start
        }
        camera.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));

        Intent result = IdentifyTestSupport.started(camera, SampleResultActivity.class);
        assertEquals("FaceCartoonPic", server.last("SignV3").param("action"));
        assertEquals("FaceCartoonPic", server.last("ft.tencentcloudapi.com/").header("X-TC-Action"));
        SampleResultActivity page = Robolectric.buildActivity(SampleResultActivity.class, result).setup().get();
        page.findViewById(R.id.tv_save).performClick();

        IdentifyTestSupport.waitFor("the album picture", () -> album.size() == 1 && album.get(0).length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(album.get(0).getPath());
        assertNotNull(saved);
        assertEquals(200, saved.getWidth());
        // The cartoon answer posterizes the colours (each channel to the middle of its quarter):
        // (125, 200, 60) comes back as (96, 224, 32).
        int pixel = saved.getPixel(106, 100);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 96) < 14 && Math.abs(Color.blue(pixel) - 32) < 14);
    }
}
