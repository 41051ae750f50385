package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.tencent.mm.standin.WeChatStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import ad.splash.DebugChecker;
import app.ads10.AdConfigProvider;
import app.api.ServiceManager;
import app.bootstrap.SdkApplication;
import app.checkin2.SessionManager;
import app.client.main.provider.StartupProvider;
import app.splash.provider.SplashProvider;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import localserver.LocalServer;
import router.RouterRegistry;
import vch.qfq.raise_chickens.wxapi.WXEntryActivity;

/**
 * The app as a device starts it, for the tests and the start example: the servers (the local server
 * from stubs/) are up before the app; the Application (RaiseChickenApplication, run by Robolectric from
 * the manifest; its signature check fails on this build's certificate and asks for the app's end, and
 * the run goes on behind the check); the manifest's providers; the launcher's splash, where the user
 * agrees to the consent page, signs in through the WeChat stand-in, passes the real-name and teenager
 * entries (where the channel asks for them) and skips the splash ad; then the main screen. startAgain is
 * a later start, in a new process, with the cached sign-in.
 */
public final class StartTests {

    /** The start's screens of this process. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    private StartTests() {
    }

    /** The servers are up before the app starts (call from a @BeforeClass: Robolectric makes the app later). */
    public static LocalServer server() {
        return LocalServer.start(null);
    }

    /** The start up to the main screen, which it returns (frames wait for the test: see start(say)). */
    public static RaiseChickenMainActivity start() throws Exception {
        return start(line -> { });
    }

    /** The start, telling each step to say. */
    public static RaiseChickenMainActivity start(Consumer<String> say) throws Exception {
        return toMainScreen(signIn(say), say);
    }

    /**
     * A later start of the app: the system ended the app's process (its singletons go, its stored
     * settings stay), starts the Application again and the user opens the app from the launcher; the
     * consent is given and the cached sign-in signs the user in, up to the main screen.
     */
    public static RaiseChickenMainActivity startAgain(Consumer<String> say) throws Exception {
        // The user leaves the app (its screens stop), then the system ends the process.
        for (ActivityController<?> screen : SCREENS) {
            screen.pause().stop();
        }
        forgetTheStart();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().onCreate();
        say.accept("process: ended; the Application started again");
        return toMainScreen(launch(say), say);
    }

    /** From a signed-in splash: the real-name and teenager entries where asked, the splash ad, the main screen. */
    public static RaiseChickenMainActivity toMainScreen(CustomSplashActivity splash, Consumer<String> say) throws Exception {
        View decor = splash.getWindow().getDecorView();
        await(() -> decor.findViewWithTag("standin_ad_close") != null || dialog(splash, "anti-addiction") != null);
        if (dialog(splash, "anti-addiction") != null) {
            // The real-name and teenager-mode entries hold the splash where the channel asks for them.
            dialog(splash, "anti-addiction").getView().findViewById(vch.qfq.raise_chicken_lib.R.id.iv_close).performClick();
            say.accept("real-name entry: closed");
            await(() -> dialog(splash, "teenager_entry") != null);
            dialog(splash, "teenager_entry").getView().findViewById(vch.qfq.raise_chicken_lib.R.id.tv_know).performClick();
            say.accept("teenager-mode entry: passed");
        }
        await(() -> decor.findViewWithTag("standin_ad_close") != null);
        say.accept("splash ad: shown, skipped");
        decor.findViewWithTag("standin_ad_close").performClick();
        ShadowLooper.idleMainLooper();

        Intent toMain = nextStarted(RaiseChickenMainActivity.class.getName());
        assertNotNull("the splash did not open the main screen", toMain);
        // Frames wait for the test: the chicken tab's floating red packet moves without end.
        ShadowChoreographer.setPaused(true);
        RaiseChickenMainActivity main = shown(Robolectric.buildActivity(RaiseChickenMainActivity.class, toMain));
        // As the system does: the screens that finished themselves (the splash, WeChat's entry) stop and go.
        SCREENS.removeIf(screen -> screen.get().isFinishing() && screen.pause().stop().destroy() != null);
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        say.accept("main screen: " + main.getClass().getName() + ", " + main.tabBar.getTabSize() + " tabs");
        return main;
    }

    /** The start up to the WeChat sign-in on the launcher's splash, which it returns. */
    public static CustomSplashActivity signIn(Consumer<String> say) throws Exception {
        return signIn(launch(say), say);
    }

    /** The user signs in with WeChat (the stand-in) on the splash that offers it. */
    public static CustomSplashActivity signIn(CustomSplashActivity splash, Consumer<String> say) throws Exception {
        View weChat = splash.findViewById(vch.qfq.raise_chicken_lib.R.id.btn_wx_login);
        await(() -> weChat.getVisibility() == View.VISIBLE);
        PackageInfo weChatApp = new PackageInfo();
        weChatApp.packageName = WeChatStandIn.PACKAGE;
        shadowOf(splash.getPackageManager()).installPackage(weChatApp);
        CheckBox privacy = splash.findViewById(vch.qfq.raise_chicken_lib.R.id.cb_privacy);
        if (privacy.getVisibility() == View.VISIBLE) {
            privacy.setChecked(true);
        }
        weChat.performClick();
        Intent toWeChat = nextStarted(null);
        assertTrue(WeChatStandIn.answer(splash, toWeChat));
        shown(Robolectric.buildActivity(WXEntryActivity.class, nextStarted(WXEntryActivity.class.getName())));
        say.accept("sign-in: WeChat (stand-in) answered, the SDK's server signed the user in");
        return splash;
    }

    /** The providers, then the launcher intent's splash, whose consent page (when it asks) the user agrees to. */
    public static CustomSplashActivity launch(Consumer<String> say) throws Exception {
        RaiseChickenApplication app = (RaiseChickenApplication) RuntimeEnvironment.getApplication();
        // Keeps the app's base-URL settings on the server's port (another port when 18765 is taken).
        LocalServer.start(app);
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(SplashProvider.class);
        Robolectric.setupContentProvider(StartupProvider.class);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CustomSplashActivity splash = shown(Robolectric.buildActivity(CustomSplashActivity.class, launch));
        say.accept("launcher: " + launch.getComponent().getClassName());
        ShadowActivity.IntentForResult consent = shadowOf(splash).getNextStartedActivityForResult();
        if (consent != null) {
            // The consent page (PromptActivity) shows the privacy page, whose address the app hides; the user
            // agrees as its button does, and the answer goes back to the splash's request.
            DebugChecker.verifyStart(splash);
            shadowOf(splash).receiveResult(consent.intent, Activity.RESULT_OK, null);
            say.accept("consent: " + consent.intent.getComponent().getShortClassName() + " (request "
                    + consent.requestCode + ") agreed");
        }
        return splash;
    }

    /** A screen of the start, set up (it goes when the process ends: startAgain). */
    public static <T extends Activity> T shown(ActivityController<T> screen) {
        SCREENS.add(screen);
        return screen.setup().get();
    }

    /** The controller of a screen of the start. */
    public static ActivityController<?> controller(Activity shown) {
        return SCREENS.stream().filter(screen -> screen.get() == shown).findFirst().get();
    }

    /**
     * The next activity started of the given class (those started before it are passed over); with no
     * class, one of WeChat's (the stand-in's package).
     */
    public static Intent nextStarted(String className) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (className == null ? WeChatStandIn.isRequest(next) : className.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Waits for the next activity started of the given class (see nextStarted). */
    public static Intent awaitStarted(String className) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> started[0] != null || (started[0] = nextStarted(className)) != null);
        return started[0];
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Runs the main looper until done holds (the server's answers arrive on it); while frames wait
     * for the test, the clock moves a frame each time.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(ShadowChoreographer.isPaused() ? 16 : 0, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("not reached", done.getAsBoolean());
    }

    /**
     * What a test's start leaves behind for the next test of the JVM: nothing. The app's start
     * registers its services and keeps the app (SdkApplication.instance), the signed-in user and the
     * ad config with its listener (the sign-in manager of that app), androidx.startup keeps the
     * initializers it ran and the SDK's initializer registers its routes; all outlive a test's app.
     */
    public static void forgetTheStart() {
        SCREENS.clear();
        SdkApplication.instance = null;
        SessionManager.getInstance().setCurrentUser(null);
        AdConfigProvider.getInstance().registerListener(null);
        AdConfigProvider.getInstance().setResponse(null);
        ServiceManager.getInstance().setConfig(null);
        try {
            Field services = ServiceManager.class.getDeclaredField("services");
            services.setAccessible(true);
            ((Map<?, ?>) services.get(ServiceManager.getInstance())).clear();
            Field routes = RouterRegistry.class.getDeclaredField("routes");
            routes.setAccessible(true);
            ((Map<?, ?>) routes.get(null)).clear();
            Field annotatedLoaded = RouterRegistry.class.getDeclaredField("annotatedLoaded");
            annotatedLoaded.setAccessible(true);
            annotatedLoaded.setBoolean(null, false);
            Field initializer = AppInitializer.class.getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
