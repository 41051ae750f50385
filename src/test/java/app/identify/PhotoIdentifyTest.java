package app.identify;

import static org.junit.Assert.assertTrue;



import android.graphics.Color;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.annotation.Config;


import java.io.File;



import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Photo identify: the tools tab's animal card opens the identify page, whose back control closes it;
 * opened again, the shutter's picture goes to the crop, which is cancelled, and a picture is taken from
 * the album; the crop is confirmed and, for a signed-in user, a reward video watched; the picture goes to
 * the animal classify API (with a fresh token) and the result page names what came back.
 */
@Config(shadows = ThermalImageTest.Snapshot.class)
public class PhotoIdentifyTest extends AppTest {

    @Test
    public void albumPictureIsIdentifiedAndTheResultNamed() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        File picture = IdentifyTestSupport.picture("cat.jpg", 300, 300, Color.rgb(30, 90, 220));
        RaiseChickenMainActivity main = ToolsTestServices.start();
        LocalServer server = StartTests.server();
        // the first tool card is the animal identify
        IdentifyActivity closed = ToolsTestServices.open(main, "QFQ_INDEX", R.id.rv_tool, 0, IdentifyActivity.class);
        tapSeen(closed.findViewById(R.id.iv_back));
        assertTrue(closed.isFinishing());
        IdentifyActivity page = ToolsTestServices.open(main, "QFQ_INDEX", R.id.rv_tool, 0, IdentifyActivity.class);
        tapSeen(page.findViewById(R.id.iv_take_pic));
        IdentifyTestSupport.waitFor("the crop", () -> page.findViewById(R.id.crop_container).isShown());
        tapSeen(page.findViewById(R.id.ll_cancel));
        AuditTabsTest.seen(page.findViewById(R.id.iv_album));
        AuditTabsTest.pickFromAlbum(page, R.id.iv_album, picture);
        IdentifyTestSupport.waitFor("the crop", () -> page.findViewById(R.id.crop_container).isShown());
        tapSeen(page.findViewById(R.id.tv_confirm));
        // a signed-in user without VIP: the ad tip counts down, then the reward video plays
        ToolsTestServices.watchVideo(page);
        IdentifyResultActivity result = IdentifyTestSupport.open(page, IdentifyResultActivity.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/image-classify/v1/animal").query.containsKey("access_token"));
        TextView name = result.findViewById(R.id.tv_result_name);
        assertTrue(name.getText().toString(), name.getText().toString().endsWith("动物"));
    }

    private static void tapSeen(View control) {
        AuditTabsTest.seen(control);
        ToolsTestServices.tap(control);
    }
}
