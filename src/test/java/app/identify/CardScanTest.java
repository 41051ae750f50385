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
import android.view.ViewGroup;
import android.widget.TextView;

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

import app.identify.certificatescan.CertificateScanActivity;
import app.identify.certificatescan.CertificateScanResultActivity;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * Bank card scan: a card picture from the album goes through compression to the bank card OCR API,
 * and the result page lists the card number that came back (with its type shown as unknown).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScanTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void bankCardPictureIsReadAndListed() throws Exception {
        LocalServer server = IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File card = IdentifyTestSupport.picture("card.jpg", 856, 540, Color.rgb(200, 30, 40));

        Intent open = new Intent(RuntimeEnvironment.getApplication(), CertificateScanActivity.class)
                .putExtra("certificate_type", CertificateScanActivity.CERTIFICATE_TYPE_BANK_CARD);
        CertificateScanActivity scan = Robolectric.buildActivity(CertificateScanActivity.class, open).setup().get();
        while (shadowOf(scan).getNextStartedActivityForResult() != null) {
            // the page's own start
        }
        scan.findViewById(R.id.album_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));

        Intent result = IdentifyTestSupport.started(scan, CertificateScanResultActivity.class);
        assertTrue(server.last("aip.baidubce.com/rest/2.0/ocr/v1/bankcard").body().startsWith("image="));
        CertificateScanResultActivity page = Robolectric.buildActivity(CertificateScanResultActivity.class, result).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_content);
        IdentifyTestSupport.waitFor("the rows", () -> rows.getChildCount() == 5);
        String number = text(rows.getChildAt(0));
        assertTrue(number, number.matches(".*62\\d\\d( \\d{4}){3}.*"));
        assertTrue(text(rows.getChildAt(3)).contains("未知"));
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
