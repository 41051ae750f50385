package app.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;

import app.bootstrap.http.AppFileProvider;
import app.history2.ImagePicker;

/**
 * A camera capture hands the camera app a content URI of the app's file provider
 * (<package>.fileprovider); what the camera writes there lands in the file the page reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerCaptureTest {

    @Test
    public void captureUriIsTheAppsFileProvider() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ProviderInfo declared = page.getPackageManager().resolveContentProvider(
                page.getPackageName() + ".fileprovider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(AppFileProvider.class).create(declared);
        ImagePicker.getInstance().takePhoto(page);

        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(4001, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(page.getPackageName() + ".fileprovider", output.getAuthority());

        try (OutputStream camera = page.getContentResolver().openOutputStream(output)) {
            camera.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        File file = ImagePicker.getInstance().getImageFile();
        assertTrue(file.getPath().contains("/tmpImg/"));
        assertEquals(5, file.length());
    }
}
