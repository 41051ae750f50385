package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.home.fragment.ScanAuditFragment;
import app.scanner.core.ui.core.audit.identify.IdentifyCameraActivity;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The audit scan page (route QFQ_SCAN_AUDIT) lists its five entries; an entry, once the camera is
 * allowed, opens the scan page, whose album picture goes through the crop to the general identify
 * API and on to the result page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAuditTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void entryOpensTheScanWhosePictureIsIdentified() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File picture = IdentifyTestSupport.picture("dish.jpg", 320, 240, Color.rgb(200, 120, 30));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ScanAuditFragment page = ScanAuditFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(host.getString(R.string.pub_identify_identify_dishes),
                ((TextView) list.getChildAt(4).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(4).performClick();
        DialogFragment permission = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        permission.getView().findViewById(R.id.tv_operation).performClick();

        IdentifyCameraActivity scan = Robolectric.buildActivity(IdentifyCameraActivity.class,
                IdentifyTestSupport.started(host, IdentifyCameraActivity.class)).setup().get();
        scan.findViewById(R.id.album_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        IdentifyTestSupport.waitFor("the crop", () -> scan.findViewById(R.id.crop_container).isShown());
        scan.findViewById(R.id.tv_confirm).performClick();

        IdentifyTestSupport.started(scan, IdentifyResultActivity.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general").body().startsWith("image="));
    }
}
