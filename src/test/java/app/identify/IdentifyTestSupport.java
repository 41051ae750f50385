package app.identify;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.lang.reflect.InvocationHandler;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import ad.tracking.AdCallbacks;
import app.adapter.RequestClient;
import app.api.AdService;
import app.api.PluginProvider;
import app.api.RequestService;
import app.api.SdkInfoService;
import app.api.VideoService;
import app.api.ServiceManager;
import app.history2.HistoryDbManager;
import localserver.LocalServer;
import app.tools.ToolsTestServices;

/** What the identify tests share: the services the app registers at start, the local server, pictures. */
public final class IdentifyTestSupport {
    private IdentifyTestSupport() {
    }

    /** Registers the request service, a plugin service on the local server, an SDK-info service (SDK on, signed in), an ad service whose ads end at once, rewarded, and a video service that keeps nothing. */
    public static LocalServer start() {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalServer.start(app);
        ServiceManager.getInstance().init(app);
        ServiceManager.getInstance().registerService(RequestService.class, new RequestClient());
        ServiceManager.getInstance().registerService(PluginProvider.class, (PluginProvider) Proxy.newProxyInstance(
                PluginProvider.class.getClassLoader(), new Class<?>[]{PluginProvider.class}, (p, m, a) -> {
                    if (m.getName().equals("getBaseUrl") && m.getParameterCount() == 0) {
                        return server.baseUrl();
                    }
                    return m.isDefault() ? InvocationHandler.invokeDefault(p, m, a) : null;
                }));
        ServiceManager.getInstance().registerService(SdkInfoService.class, (SdkInfoService) Proxy.newProxyInstance(
                SdkInfoService.class.getClassLoader(), new Class<?>[]{SdkInfoService.class}, (p, m, a) -> {
                    if (m.isDefault()) {
                        return InvocationHandler.invokeDefault(p, m, a);
                    }
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
                }));
        ServiceManager.getInstance().registerService(AdService.class, (AdService) Proxy.newProxyInstance(
                AdService.class.getClassLoader(), new Class<?>[]{AdService.class}, (p, m, a) -> {
                    // A placeholder ad: whatever is asked for is watched to the end at once.
                    for (Object arg : a == null ? new Object[0] : a) {
                        if (arg instanceof AdCallbacks.AdRewardListener) {
                            ((AdCallbacks.AdRewardListener) arg).onResponse(true, "placeholder");
                        } else if (arg instanceof AdCallbacks.StateCallback) {
                            ((AdCallbacks.StateCallback) arg).onFinish(true);
                        }
                    }
                    return null;
                }));
        ServiceManager.getInstance().registerService(VideoService.class, (VideoService) Proxy.newProxyInstance(
                VideoService.class.getClassLoader(), new Class<?>[]{VideoService.class},
                (p, m, a) -> m.isDefault() ? InvocationHandler.invokeDefault(p, m, a) : null));
        // A fresh history database for each test (the manager keeps its session across tests).
        if (HistoryDbManager.getInstance().getSession() != null) {
            HistoryDbManager.getInstance().getSession().getDatabase().close();
            HistoryDbManager.getInstance().setSession(null);
        }
        HistoryDbManager.getInstance().initDb(app);
        return server;
    }

    /**
     * The album as the device keeps it (MediaStore), for the pages' "save to album": a media provider
     * that stores each inserted picture as a file and hands it back; Robolectric's own rejects the
     * "image/*" type the save helper inserts with. Returns the files in insertion order.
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
                return null;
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

    /** Empties the service registry again (it lives as long as the test JVM): the services leave with the test. */
    public static void stop() {
        ToolsTestServices.stop();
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
