package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
 * the fields that came back, each label on one line; scanning on, the user switches to the bank card,
 * whose picture goes to the bank card OCR API and whose number is listed. Ten scans of a card type a
 * day: the scan page refuses the switch to a type used up today and keeps the other one.
 */
public class CardScanTest extends AppTest {

    private static final String ID_CARD = "aip.baidubce.com/rest/2.0/ocr/v1/idcard";
    private static final String BANK_CARD = "aip.baidubce.com/rest/2.0/ocr/v1/bankcard";

    @Test
    public void cardPicturesAreReadAndListedTenADay() throws Exception {
        IdentifyTestSupport.allowCameraAndAlbum();
        File card = IdentifyTestSupport.picture("card.jpg", 856, 540, Color.rgb(200, 30, 40));
        RaiseChickenMainActivity main = ToolsTestServices.start("QFQ_DAILY_TOOL_3");
        LocalServer server = StartTests.server();
        // the fourth tool scans cards
        CertificateScanActivity scan = ToolsTestServices.open(main, "QFQ_DAILY_TOOL_3", R.id.rv_content, 3,
                CertificateScanActivity.class);
        CertificateScanResultActivity page = read(scan, card);
        assertTrue(server.last(ID_CARD).body().startsWith("image="));
        String first = firstRow(page);
        assertTrue(first, first.contains("未识别"));
        // the ID number's label reads on one line beside its value
        TextView label = ToolsTestServices.item(page.findViewById(R.id.rv_content), 5).findViewById(R.id.tv_desc);
        assertEquals(1, label.getLineCount());

        // Scanning on, the user switches to the bank card.
        scan = scanOn(page);
        ToolsTestServices.tap(scan.findViewById(R.id.rb_bank_card));
        page = read(scan, card);
        assertTrue(server.last(BANK_CARD).body().startsWith("image="));
        first = firstRow(page);
        assertTrue(first, first.matches(".*62\\d\\d( \\d{4}){3}.*"));

        // The bank card's tenth scan of the day.
        for (int i = 2; i <= 10; i++) {
            page = read(scanOn(page), card);
        }
        // An ID card scan later that day: the switch to the bank card is refused, the ID card stays.
        scan = ToolsTestServices.open(main, "QFQ_DAILY_TOOL_3", R.id.rv_content, 3, CertificateScanActivity.class);
        scan = scanOn(read(scan, card));
        ToolsTestServices.tap(scan.findViewById(R.id.rb_bank_card));
        String toast = text(ShadowToast.getLatestToast().getView());
        assertTrue(toast, toast.contains("今日使用次数已达上限"));
        assertTrue(((RadioButton) scan.findViewById(R.id.rb_id_card)).isChecked());
        read(scan, card);
        assertEquals(3, server.requests().stream().filter(r -> r.path.equals(ID_CARD)).count());
        assertEquals(10, server.requests().stream().filter(r -> r.path.equals(BANK_CARD)).count());
    }

    /** The picture the user picks from the album on the scan page, and the result page it opens. */
    private static CertificateScanResultActivity read(CertificateScanActivity scan, File picture) throws Exception {
        AuditTabsTest.pickFromAlbum(scan, R.id.album_button, picture);
        return IdentifyTestSupport.open(scan, CertificateScanResultActivity.class);
    }

    /** The result page's "continue scanning", and the scan page it opens. */
    private static CertificateScanActivity scanOn(CertificateScanResultActivity page) throws Exception {
        ToolsTestServices.tap(page.findViewById(R.id.tv_continue));
        return IdentifyTestSupport.open(page, CertificateScanActivity.class);
    }

    private static String firstRow(CertificateScanResultActivity page) throws Exception {
        RecyclerView rows = page.findViewById(R.id.rv_content);
        IdentifyTestSupport.waitFor("the rows", () -> rows.getAdapter().getItemCount() > 0);
        return text(ToolsTestServices.item(rows, 0));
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
