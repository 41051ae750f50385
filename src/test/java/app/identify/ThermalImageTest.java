package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import app.identify.scan.thermal.ThermalImageActivity;
import app.identify.scan.thermal.ThermalTipActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import vch.qfq.raise_chickens.R;

/**
 * The thermal camera, from the identify tab of a server that gives it the style with the thermal cell:
 * the guide and the tip's reward video lead to the camera (its back, info, switch and shutter shown);
 * a picture it takes is coloured with the thermal map (dark parts blue, mid gray light blue, bright parts red) and offered
 * for saving; saving puts it in the album.
 */
@Config(shadows = ThermalImageTest.Snapshot.class)
public class ThermalImageTest extends AppTest {

    /** The back camera, whose picture is a frame dark on the left, mid gray in the middle and bright on the right. */
    @Implements(Camera.class)
    public static class Snapshot extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap frame = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 80; x++) {
                for (int y = 0; y < 40; y++) {
                    frame.setPixel(x, y, x < 30 ? Color.rgb(10, 10, 10) : x < 50 ? Color.rgb(77, 77, 77) : Color.rgb(250, 250, 250));
                }
            }
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.PNG, 100, picture);
            jpeg.onPictureTaken(picture.toByteArray(), camera);
        }
    }

    @Test
    public void takenPictureIsColouredAndSaved() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        List<File> album = IdentifyTestSupport.album();
        RaiseChickenMainActivity main = ToolsTestServices.start(new String[][]{
                {"QFQ_AI", "识别", "{\"style\":\"5\",\"typeIds\":\"14\"}"}});
        Fragment tab = ToolsTestServices.tab(main, "QFQ_AI");
        ToolsTestServices.tap((RecyclerView) tab.getView().findViewById(R.id.rv_content), 0);
        Fragment grid = tab.getChildFragmentManager().getFragments().get(0);
        DialogFragment guide = (DialogFragment) grid.getChildFragmentManager().findFragmentByTag("thermalImageGuide");
        ToolsTestServices.tap(guide.getView().findViewById(R.id.tv_experience));
        // the tip's reward video opens the camera
        ThermalTipActivity tip = IdentifyTestSupport.open(main, ThermalTipActivity.class);
        ToolsTestServices.tap(tip.findViewById(R.id.tv_watch));
        ToolsTestServices.watchVideo(tip);
        ThermalImageActivity camera = IdentifyTestSupport.open(tip, ThermalImageActivity.class);
        for (int control : new int[]{R.id.iv_back, R.id.iv_info_icon, R.id.iv_switch_camera}) {
            assertNotNull(((ImageView) camera.findViewById(control)).getDrawable());
        }
        assertNotNull(camera.findViewById(R.id.iv_take_pic).getBackground());

        ToolsTestServices.tap(camera.findViewById(R.id.iv_take_pic));
        IdentifyTestSupport.waitFor("the save dialog",
                () -> camera.getSupportFragmentManager().findFragmentByTag("savePicTips") != null);
        DialogFragment save = (DialogFragment) camera.getSupportFragmentManager().findFragmentByTag("savePicTips");
        ToolsTestServices.tap(save.getDialog().findViewById(R.id.tv_save));
        IdentifyTestSupport.waitFor("the album picture", () -> album.size() == 1 && album.get(0).length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(album.get(0).getPath());
        assertNotNull(saved);
        assertEquals(80, saved.getWidth());
        assertEquals(40, saved.getHeight());
        int dark = saved.getPixel(10, 20);
        int bright = saved.getPixel(70, 20);
        assertTrue(Color.blue(dark) > 100 && Color.red(dark) < 60);
        assertTrue(Color.red(bright) > 100 && Color.blue(bright) < 60);
        // mid gray (0.3) lies between the light blue and the light green stops, still more blue than red
        int mid = saved.getPixel(40, 20);
        assertTrue(Color.blue(mid) > 150 && Color.red(mid) < 100);
    }
}
