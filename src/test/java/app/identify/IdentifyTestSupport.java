package app.identify;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;


/** What the identify tests share: pictures, the device's album, the pages the app opens, waiting. */
public final class IdentifyTestSupport {
    private IdentifyTestSupport() {
    }

    /** The user allows the camera and the album's pictures. */
    public static void allowCameraAndAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The album as the device keeps it (MediaStore), for the pages' "save to album": a media provider
     * that stores each inserted picture as a file and hands it back; Robolectric's own rejects the
     * "image/*" type the save helper inserts with. Returns the files in insertion order; a file added to
     * the list is a picture the album holds.
     */
    public static List<File> album() {
        List<File> files = new ArrayList<>();
        ContentProvider provider = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "album-" + files.size() + ".img");
                files.add(file);
                return ContentUris.withAppendedId(uri, files.size());
            }

            @Override
            public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
                File file = files.get((int) ContentUris.parseId(uri) - 1);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor pictures = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME});
                for (File file : files) {
                    pictures.addRow(new Object[]{file.getPath(), file.lastModified() / 1000, file.getName()});
                }
                return pictures;
            }

            @Override
            public String getType(Uri uri) {
                return "image/*";
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 1;
            }
        };
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        provider.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
        return files;
    }

    /** A JPEG of the given size: coloured stripes on white, written to the app's files. */
    public static File picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(color);
        for (int x = 0; x < width; x += 20) {
            canvas.drawRect(x, 0, x + 12, height, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Waits for the activity to start the page of the given class (intents to other targets are passed over). */
    public static Intent started(Activity from, Class<?> page) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(page.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(page.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Builds the page of the given class that the activity started (see started). */
    public static <T extends Activity> T open(Activity from, Class<T> page) throws InterruptedException {
        return Robolectric.buildActivity(page, started(from, page)).setup().get();
    }

    /** Runs the main looper, 50 ms of its clock a step (and waits for the background threads), until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
