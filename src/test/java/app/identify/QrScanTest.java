package app.identify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import com.maning.mlkitscanner.scan.ScanPreviewActivity;

import app.history2.ScanFeatureManager;
import qrutil.QrCodeUtils;
import vch.qfq.raise_chickens.R;

/**
 * QR scan: the scanner opened by ScanFeatureManager reads a QR code picture chosen from the album
 * (made with the app's QrCodeUtils) and the result page shows its text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void albumQrCodeIsReadAndShown() throws Exception {
        IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File code = new File(RuntimeEnvironment.getApplication().getFilesDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            QrCodeUtils.createQrBitmap("鸡舍 7 号 https://farm.example/hen/7").compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Activity home = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ScanFeatureManager.getInstance().startQrScan(home, false);
        Intent scan = IdentifyTestSupport.started(home, ScanPreviewActivity.class);
        ScanPreviewActivity scanner = Robolectric.buildActivity(ScanPreviewActivity.class, scan).setup().get();
        scanner.findViewById(R.id.btn_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(code)));

        Intent result = IdentifyTestSupport.started(home, QrCodeResultActivity.class);
        QrCodeResultActivity page = Robolectric.buildActivity(QrCodeResultActivity.class, result).setup().get();
        assertEquals("鸡舍 7 号 https://farm.example/hen/7", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
    }
}
