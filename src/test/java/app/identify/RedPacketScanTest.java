package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;

import app.identify.takepicture.RedPacketResultDialog;
import app.identify.takepicture.RedPacketRewardActivity;
import app.identify.takepicture.TakePictureIdentifyActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.IdentifyRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Scan for a red packet, from the tools tab's red packet entry (a signed-in user's): an album picture
 * is recognised (general recognition), the common item earns the scan award (type 2), the red packet
 * page shows it and opening the packet shows the reward. An award under a cent reads in thousandths.
 */
public class RedPacketScanTest extends AppTest {

    @Test
    public void scannedPictureEarnsARedPacket() throws Exception {
        LocalServer server = StartTests.server();
        RedPacketResultDialog packet = IdentifyTestSupport.open(scanAPicture(), RedPacketResultDialog.class);
        assertEquals("2", server.last("scan/scan-hong-bao-award").param("type"));
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general").body().startsWith("image="));
        ToolsTestServices.tap(packet.findViewById(R.id.iv_small_get));
        Intent reward = IdentifyTestSupport.started(packet, RedPacketRewardActivity.class);
        assertEquals("0.05", reward.getStringExtra("content"));
    }

    /** An award of 50 coins (0.005 yuan) shows and is claimed as 0.005. */
    @Test
    public void anAwardUnderACentReadsInThousandths() throws Exception {
        LocalServer server = StartTests.server();
        JSONObject award = LocalServer.json("coin", 50, "result", true);
        server.route("scan/scan-hong-bao-award", req -> LocalServer.ok(award).put("", award));
        TakePictureIdentifyActivity scan = scanAPicture();
        RedPacketResultDialog packet = IdentifyTestSupport.open(scan, RedPacketResultDialog.class);
        IdentifyRoutes.install(server);
        assertEquals("0.005", ((TextView) packet.findViewById(R.id.tv_small_money)).getText().toString());
        ToolsTestServices.tap(packet.findViewById(R.id.iv_small_get));
        assertEquals("0.005", IdentifyTestSupport.started(packet, RedPacketRewardActivity.class).getStringExtra("content"));
    }

    /** The red packet scan page, opened from the tools tab's entry, once the user picks a picture from the album. */
    private static TakePictureIdentifyActivity scanAPicture() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        RaiseChickenMainActivity main = ToolsTestServices.start();
        ToolsTestServices.tap(ToolsTestServices.tab(main, "QFQ_INDEX").getView().findViewById(R.id.iv_red_packet_entrance));
        TakePictureIdentifyActivity scan = IdentifyTestSupport.open(main, TakePictureIdentifyActivity.class);
        File cup = IdentifyTestSupport.picture("cup.jpg", 300, 300, Color.rgb(230, 200, 20));
        AuditTabsTest.pickFromAlbum(scan, R.id.ll_album, cup);
        return scan;
    }
}
