/*
 * Drives the QR code tool through two halves that share one main screen and one QR index page. The
 * first half writes a code picture into app storage, hands it to the scanner as an album pick and
 * checks that the result page shows the encoded text unchanged. The second half types a text, goes
 * through create, preview and save, then decodes the saved album file with ZXing to prove the
 * picture still carries exactly that text.
 */
package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;


import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.maning.mlkitscanner.scan.ScanPreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.identify.qrcode.CreateQrCodeActivity;
import app.identify.qrcode.QrCodeIndexActivity;
import app.identify.qrcode.QrCodePreviewActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import qrutil.QrCodeUtils;
import vch.qfq.raise_chickens.R;

/**
 * The QR code card of the tools tab: scanning (after the tip's reward video) reads a QR code picture
 * chosen from the album and the result page shows its text; a code created for a typed text is
 * previewed and saved to the album as a picture that still reads back as the text.
 */
public class QrScanTest extends AppTest {

    @Test
    public void albumCodeIsReadAndACreatedCodeSaved() throws Exception {
        // Both permissions are granted before any page opens, so the scan and album steps run with
        // camera and image access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA);
        File code = new File(RuntimeEnvironment.getApplication().getFilesDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            // PNG is lossless, so the quality argument is ignored and every module of the code
            // survives into the file.
            QrCodeUtils.createQrBitmap("鸡舍 7 号 https://farm.example/hen/7").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The list is taken before the app starts, and later it is expected to hold exactly one
        // file, the one the save step adds.
        List<File> album = IdentifyTestSupport.album();
        RaiseChickenMainActivity main = ToolsTestServices.start();
        // the fifth tool card is the QR code
        QrCodeIndexActivity qr = ToolsTestServices.open(main, "QFQ_INDEX", R.id.rv_tool, 4, QrCodeIndexActivity.class);

        // Scanning is reached through the tip's reward video, which is watched here before the
        // scanner page is looked for.
        ToolsTestServices.tap(qr.findViewById(R.id.ll_scan_qr_code));
        ToolsTestServices.watchVideo(qr);
        ScanPreviewActivity scanner = IdentifyTestSupport.open(qr, ScanPreviewActivity.class);
        ToolsTestServices.tap(scanner.findViewById(R.id.btn_photo));
        // The photo button must start a picking intent for a result, and the test answers it with
        // the code file's URI as if a user had chosen it.
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(code)));
        // The result page is looked up as started from the QR index page, not from the scanner.
        QrCodeResultActivity result = IdentifyTestSupport.open(qr, QrCodeResultActivity.class);
        assertEquals("鸡舍 7 号 https://farm.example/hen/7", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());

        String text = "产蛋记录 2024-05-01 鸡舍 3";
        ((EditText) qr.findViewById(R.id.et_content)).setText(text);
        ToolsTestServices.tap(qr.findViewById(R.id.tv_create_qr_code));
        CreateQrCodeActivity create = IdentifyTestSupport.open(qr, CreateQrCodeActivity.class);
        ToolsTestServices.tap(create.findViewById(R.id.tv_complete));
        QrCodePreviewActivity preview = IdentifyTestSupport.open(create, QrCodePreviewActivity.class);
        ToolsTestServices.tap(preview.findViewById(R.id.tv_save));
        // The wait passes only when exactly one file exists and it has bytes, so a file that is
        // still empty is never decoded.
        IdentifyTestSupport.waitFor("the album picture", () -> album.size() == 1 && album.get(0).length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(album.get(0).getPath());
        assertNotNull(saved);
        // getPixels fills a row-major ARGB array whose stride equals the width, which is the
        // layout RGBLuminanceSource expects.
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        // HybridBinarizer turns luminance into black and white modules, and decode throws if no
        // code is found, which fails the test.
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels)))).getText();
        assertEquals(text, read);
    }
}
