package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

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

import app.history2.ScanFeatureManager;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Photo identify: the animal page opened from the grid takes a picture from the album, the crop is
 * confirmed, the picture goes to the animal classify API (with a fresh token) and the result page names
 * what came back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoIdentifyTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void albumPictureIsIdentifiedAndTheResultNamed() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        MMKV.defaultMMKV().encode("pic_identify_number_of_use", 1);
        File picture = IdentifyTestSupport.picture("cat.jpg", 300, 300, Color.rgb(30, 90, 220));

        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        ScanFeatureManager.getInstance().openIdentifyPage(grid, 5, ScanFeatureManager.identifyTypeOrder);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(IdentifyActivity.class.getName(), open.getComponent().getClassName());
        IdentifyActivity page = Robolectric.buildActivity(IdentifyActivity.class, open).setup().get();

        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            // the page's own start, recorded by the instrumentation
        }
        page.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IdentifyTestSupport.waitFor("the crop", () -> page.findViewById(R.id.crop_container).isShown());
        page.findViewById(R.id.tv_confirm).performClick();

        Intent result = IdentifyTestSupport.started(page, IdentifyResultActivity.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v1/animal").query.containsKey("access_token"));

        IdentifyResultActivity resultPage = Robolectric.buildActivity(IdentifyResultActivity.class, result).setup().get();
        TextView name = resultPage.findViewById(R.id.tv_result_name);
        assertTrue(name.getText().toString(), name.getText().toString().endsWith("动物"));
    }
}
