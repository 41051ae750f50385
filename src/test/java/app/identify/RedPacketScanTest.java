package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;

import java.io.File;

import app.identify.takepicture.RedPacketResultDialog;
import app.identify.takepicture.RedPacketRewardActivity;
import app.identify.takepicture.TakePictureIdentifyActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Scan for a red packet, from the tools tab's red packet entry (a signed-in user's): an album picture
 * is recognised (general recognition), the common item earns the scan award (type 2), the red packet
 * page shows it and opening the packet shows the reward.
 */
public class RedPacketScanTest extends AppTest {

    @Test
    public void scannedPictureEarnsARedPacket() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        LocalServer server = StartTests.server();
        RaiseChickenMainActivity main = ToolsTestServices.start();
        ToolsTestServices.tap(ToolsTestServices.tab(main, "QFQ_INDEX").getView().findViewById(R.id.iv_red_packet_entrance));
        TakePictureIdentifyActivity scan = IdentifyTestSupport.open(main, TakePictureIdentifyActivity.class);
        File cup = IdentifyTestSupport.picture("cup.jpg", 300, 300, Color.rgb(230, 200, 20));
        AuditTabsTest.pickFromAlbum(scan, R.id.ll_album, cup);
        RedPacketResultDialog packet = IdentifyTestSupport.open(scan, RedPacketResultDialog.class);
        assertEquals("2", server.last("scan/scan-hong-bao-award").param("type"));
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general").body().startsWith("image="));
        ToolsTestServices.tap(packet.findViewById(R.id.iv_small_get));
        Intent reward = IdentifyTestSupport.started(packet, RedPacketRewardActivity.class);
        assertEquals("0.05", reward.getStringExtra("content"));
    }
}
