package game;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.ServiceManager;
import localserver.GameRoutes;
import localserver.LocalServer;
import app.tools.ToolsTestServices;

/**
 * What the game's tests share: the game server stand-in with a fresh player, the app's services
 * registered as SdkApplication.registerServices does, and waiting for answers to reach the pages.
 */
public final class GameRig {

    private GameRig() {
    }

    public static LocalServer start() {
        // Frames come only as the clock moves: the page's endless animations would keep an idle
        // looper busy for ever.
        ShadowChoreographer.setPaused(true);
        Application application = RuntimeEnvironment.getApplication();
        ServiceManager services = ServiceManager.getInstance();
        services.init(application);
        LocalServer server = LocalServer.start(application);
        server.reset();
        GameRoutes.install(server);
        app.sdk.login.core.WechatLoginManager.getInstance().init(application, new config.AppConfig.Builder().appId("app").build());
        services.registerService(app.api.SdkInfoService.class, new app.adapter.SdkInfoProvider());
        services.registerService(app.api.PluginProvider.class, new app.adapter.WebLauncher());
        services.registerService(app.api.RequestService.class, new app.adapter.RequestClient());
        services.registerService(app.api.ConfigService.class, new app.adapter.ContentFetcher());
        services.registerService(app.api.UserService.class, new app.adapter.UserManager());
        services.registerService(app.api.VideoService.class, new app.adapter.VideoCacheProxy());
        services.registerService(app.api.AdService.class, new mediation.provider.sdk.impl.MediationAdService());
        services.registerService(app.api.LoginService.class, new app.adapter.LoginProvider(() -> null));
        return server;
    }

    /** The ad SDK starts with the app (ads.AdTestRig no longer starts it). */
    public static void startAds(LocalServer server) throws InterruptedException {
    }

    /** Plays the placeholder video laid over the activity's content to its end and closes it. */
    public static void watchVideo(Activity activity) throws InterruptedException {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        await("video shown", () -> "standin_ad".equals(content.getChildAt(content.getChildCount() - 1).getTag()));
        // The video starts playing once loaded, then plays for its length.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        content.getChildAt(content.getChildCount() - 1).findViewWithTag("standin_ad_close").performClick();
        ShadowLooper.idleMainLooper();
    }

    public static GameRoutes.Player player(LocalServer server) {
        return GameRoutes.player(server);
    }

    /** The registry and the app's instance outlive the test: they leave with it. */
    public static void forget() {
        app.bootstrap.SdkApplication.instance = null;
        ToolsTestServices.stop();
    }

    /**
     * A host activity whose window the window manager has shown (Robolectric leaves the app's window
     * hidden, so views that wait to be seen, such as the Lottie animations, never start).
     */
    public static FragmentActivity visibleHost() throws Exception {
        return show(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    public static <T extends Activity> T show(T activity) throws Exception {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        Object root = activity.getWindow().getDecorView().getViewRootImpl();
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity the host started, once it is one of the given class. */
    public static Intent awaitStarted(Activity host, Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(type.getSimpleName() + " started", () -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }
}
