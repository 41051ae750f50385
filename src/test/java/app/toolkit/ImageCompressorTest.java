package app.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressorTest {

    /** The count and certificate scans compress the picture first and upload the file handed back. */
    @Test
    public void compressHandsBackAPictureFileToUpload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File src = new File(context.getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(src)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File[] result = new File[1];
        Throwable[] error = new Throwable[1];
        ImageCompressor.compress(context, src, context.getCacheDir().getPath(), new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                result[0] = file;
            }

            @Override
            public void error(Throwable e) {
                error[0] = e;
            }
        }, null);
        for (int i = 0; i < 500 && result[0] == null && error[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, error[0]);
        assertNotNull(result[0]);
        assertTrue(result[0].isFile() && result[0].length() > 0);
    }
}
