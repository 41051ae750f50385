package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import app.identify.qrcode.QrCodePreviewActivity;
import app.toolkit.ChickenApi;
import qrutil.QrCodeUtils;
import vch.qfq.raise_chickens.R;

/**
 * QR code creation's last step: the code made for the text is previewed with it and saved to the
 * album as a picture that still reads back as the text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodePreviewTest {

    @After
    public void leaveServices() {
        IdentifyTestSupport.stop();
    }

    @Test
    public void createdCodeIsSavedAndStillReads() throws Exception {
        IdentifyTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        List<File> album = IdentifyTestSupport.album();
        String text = "产蛋记录 2024-05-01 鸡舍 3";
        // As the create page hands it on: the code through the object store, the text in the intent.
        ChickenApi.getInstance().put("qrCodeImg", QrCodeUtils.createQrBitmap(text));
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), QrCodePreviewActivity.class).putExtra("content", text);
        QrCodePreviewActivity page = Robolectric.buildActivity(QrCodePreviewActivity.class, preview).setup().get();

        page.findViewById(R.id.tv_save).performClick();
        IdentifyTestSupport.waitFor("the album picture", () -> album.size() == 1 && album.get(0).length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(album.get(0).getPath());
        assertNotNull(saved);
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels)))).getText();
        assertEquals(text, read);
    }
}
