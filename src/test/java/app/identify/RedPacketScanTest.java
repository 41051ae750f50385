package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.identify.takepicture.RedPacketResultDialog;
import app.identify.takepicture.RedPacketRewardActivity;
import app.identify.takepicture.TakePictureIdentifyActivity;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Scan for a red packet: an album picture is recognised (general recognition), the common item earns
 * the scan award (type 2), the red packet page shows it and opening the packet shows the reward.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedPacketScanTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void scannedPictureEarnsARedPacket() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File picture = IdentifyTestSupport.picture("cup.jpg", 300, 300, Color.rgb(230, 200, 20));

        TakePictureIdentifyActivity scan = Robolectric.buildActivity(TakePictureIdentifyActivity.class).setup().get();
        while (shadowOf(scan).getNextStartedActivityForResult() != null) {
            // the page's own start
        }
        scan.findViewById(R.id.ll_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent packet = IdentifyTestSupport.started(scan, RedPacketResultDialog.class);
        assertEquals("2", server.last("scan/scan-hong-bao-award").param("type"));
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general").body().startsWith("image="));
        RedPacketResultDialog packetPage = Robolectric.buildActivity(RedPacketResultDialog.class, packet).setup().get();
        packetPage.findViewById(R.id.iv_small_get).performClick();
        Intent reward = IdentifyTestSupport.started(packetPage, RedPacketRewardActivity.class);
        assertEquals("0.05", reward.getStringExtra("content"));
    }
}
