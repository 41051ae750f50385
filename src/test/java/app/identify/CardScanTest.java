package app.identify;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.File;

import app.identify.certificatescan.CertificateScanActivity;
import app.identify.certificatescan.CertificateScanResultActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The card scan of the daily tools tab (QFQ_DAILY_TOOL_3) of a server that names it: an ID card
 * picture from the album goes through compression to the ID card OCR API, and the result page lists
 * the fields that came back.
 */
public class CardScanTest extends AppTest {

    @Test
    public void idCardPictureIsReadAndListed() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        File card = IdentifyTestSupport.picture("card.jpg", 856, 540, Color.rgb(200, 30, 40));
        RaiseChickenMainActivity main = ToolsTestServices.start("QFQ_DAILY_TOOL_3");
        LocalServer server = StartTests.server();
        // the fourth tool scans cards
        CertificateScanActivity scan = ToolsTestServices.open(main, "QFQ_DAILY_TOOL_3", R.id.rv_content, 3,
                CertificateScanActivity.class);
        AuditTabsTest.pickFromAlbum(scan, R.id.album_button, card);
        CertificateScanResultActivity page = IdentifyTestSupport.open(scan, CertificateScanResultActivity.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/ocr/v1/idcard").body().startsWith("image="));
        RecyclerView rows = page.findViewById(R.id.rv_content);
        IdentifyTestSupport.waitFor("the rows", () -> rows.getAdapter().getItemCount() > 0);
        String first = text(ToolsTestServices.item(rows, 0));
        assertTrue(first, first.contains("未识别"));
    }

    private static String text(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
