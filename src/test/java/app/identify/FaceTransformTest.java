package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;


import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.identify.feature.ui.screen.dialog.TransformLoadingDialog;
import app.identify.transform.SampleResultActivity;
import app.identify.transform.TransformCameraActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.IdentifyRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Face cartoon from the tools tab's cartoon card: an album face, after the tip's reward video, goes
 * through the signed request (SignV3) to the cartoon API; the result page shows the cartoon above its
 * controls, downloads it and saves it to the album.
 */
public class FaceTransformTest extends AppTest {

    @Test
    public void albumFaceIsCartoonedAndSaved() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        List<File> album = IdentifyTestSupport.album();
        File face = IdentifyTestSupport.picture("face.jpg", 200, 260, Color.rgb(125, 200, 60));
        RaiseChickenMainActivity main = ToolsTestServices.start();
        LocalServer server = StartTests.server();
        // the first card of the effects is the cartoon face
        TransformCameraActivity camera = ToolsTestServices.open(main, "QFQ_INDEX", R.id.rv_gameplay_effects, 0,
                TransformCameraActivity.class);
        AuditTabsTest.pickFromAlbum(camera, R.id.iv_album, face);
        ToolsTestServices.watchVideo(camera);
        SampleResultActivity page = IdentifyTestSupport.open(camera, SampleResultActivity.class);
        assertEquals("FaceCartoonPic", server.last("SignV3").param("action"));
        assertEquals("FaceCartoonPic", server.last("ft.tencentcloudapi.com/").header("X-TC-Action"));
        ToolsTestServices.tap(page.findViewById(R.id.tv_save));
        IdentifyTestSupport.waitFor("the album picture", () -> album.size() == 1 && album.get(0).length() > 0);
        // the cartoon sits above the original and retake controls
        assertTrue(page.findViewById(R.id.iv_result).getBottom() <= page.findViewById(R.id.iv_original_icon).getTop());
        Bitmap saved = BitmapFactory.decodeFile(album.get(0).getPath());
        assertNotNull(saved);
        assertEquals(200, saved.getWidth());
        // The cartoon answer posterizes the colours (each channel to the middle of its quarter):
        // (125, 200, 60) comes back as (96, 224, 32).
        int pixel = saved.getPixel(106, 100);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 96) < 14 && Math.abs(Color.blue(pixel) - 32) < 14);
    }

    @Test
    public void aFailedCartoonRequestClosesTheLoading() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        File face = IdentifyTestSupport.picture("face.jpg", 200, 260, Color.rgb(125, 200, 60));
        RaiseChickenMainActivity main = ToolsTestServices.start();
        LocalServer server = StartTests.server();
        // the cartoon API is down
        AtomicBoolean answered = new AtomicBoolean();
        LocalServer.Route down = req -> {
            answered.set(true);
            return new LocalServer.Reply(503, "text/plain", "busy".getBytes(StandardCharsets.UTF_8));
        };
        server.route("ft.tencentcloudapi.com", down).route("ft.tencentcloudapi.com/", down);
        TransformCameraActivity camera = ToolsTestServices.open(main, "QFQ_INDEX", R.id.rv_gameplay_effects, 0,
                TransformCameraActivity.class);
        AuditTabsTest.pickFromAlbum(camera, R.id.iv_album, face);
        ToolsTestServices.watchVideo(camera);
        IdentifyTestSupport.waitFor("the cartoon request", answered::get);
        IdentifyRoutes.install(server);
        IdentifyTestSupport.waitFor("the loading to close", () -> camera.getSupportFragmentManager().getFragments()
                .stream().noneMatch(f -> f instanceof TransformLoadingDialog));
        assertFalse(camera.isFinishing());
    }
}
