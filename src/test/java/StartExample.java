import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;

import com.tencent.mm.standin.WeChatStandIn;

import cn.evrizo.raise_chickens.StartTests;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.sdk.login.core.WechatLoginManager;
import app.client.main.provider.StartupProvider;
import ad.splash.DebugChecker;
import app.splash.provider.SplashProvider;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import localserver.LocalServer;
import vch.qfq.raise_chickens.wxapi.WXEntryActivity;

/**
 * The start example (README "Start"): the local server from stubs/, then the app as a device starts it:
 * its Application (RaiseChickenApplication, whose signature check fails on this build's certificate and
 * asks for the app's end: the run goes on behind the check), its providers, the launcher intent's splash,
 * consent on the consent page, WeChat sign-in through the WeChat stand-in, the real-name and teenager
 * entries, the splash ad (skipped), and the main screen. Prints the main screen's visible texts and
 * writes it to target/start-example/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RaiseChickenApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }

    @Test
    public void startsTheAppToItsMainScreen() throws Exception {
        RaiseChickenApplication app = (RaiseChickenApplication) RuntimeEnvironment.getApplication();
        LocalServer server = LocalServer.start(app);
        say("local server: " + server.baseUrl());
        say("signature check: the app's certificate is not the expected one; the app asked for its end: "
                + ShadowProcess.wasKilled(Process.myPid()) + " (the run goes on behind the check)");

        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(SplashProvider.class);
        Robolectric.setupContentProvider(StartupProvider.class);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class, launch).setup().get();
        say("launcher: " + launch.getComponent().getClassName());

        ShadowActivity.IntentForResult consent = shadowOf(splash).getNextStartedActivityForResult();
        // The consent page (PromptActivity) shows the privacy page, whose address the app hides; the user
        // agrees as its button does, and the answer goes back to the splash's request.
        DebugChecker.verifyStart(splash);
        shadowOf(splash).receiveResult(consent.intent, Activity.RESULT_OK, null);
        say("consent: " + consent.intent.getComponent().getShortClassName() + " (request " + consent.requestCode
                + ") agreed");

        View weChat = splash.findViewById(vch.qfq.raise_chicken_lib.R.id.btn_wx_login);
        await(() -> weChat.getVisibility() == View.VISIBLE);
        PackageInfo weChatApp = new PackageInfo();
        weChatApp.packageName = WeChatStandIn.PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(weChatApp);
        CheckBox privacy = splash.findViewById(vch.qfq.raise_chicken_lib.R.id.cb_privacy);
        if (privacy.getVisibility() == View.VISIBLE) {
            privacy.setChecked(true);
        }
        weChat.performClick();
        Intent toWeChat = shadowOf(splash).getNextStartedActivity();
        assertTrue(WeChatStandIn.answer(splash, toWeChat));
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        say("sign-in: WeChat (stand-in) answered, the SDK's server signed the user in");

        // The real-name and teenager-mode entries hold the splash where the channel asks for them.
        View decor = splash.getWindow().getDecorView();
        await(() -> decor.findViewWithTag("standin_ad_close") != null || dialog(splash, "anti-addiction") != null);
        if (dialog(splash, "anti-addiction") != null) {
            dialog(splash, "anti-addiction").getView().findViewById(vch.qfq.raise_chicken_lib.R.id.iv_close).performClick();
            say("real-name entry: closed");
            await(() -> dialog(splash, "teenager_entry") != null);
            dialog(splash, "teenager_entry").getView().findViewById(vch.qfq.raise_chicken_lib.R.id.tv_know).performClick();
            say("teenager-mode entry: passed");
        }

        await(() -> decor.findViewWithTag("standin_ad_close") != null);
        say("splash ad: shown, skipped");
        decor.findViewWithTag("standin_ad_close").performClick();
        ShadowLooper.idleMainLooper();

        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash did not open the main screen", toMain);
        // Frames wait for the test: the chicken tab's floating red packet moves without end.
        ShadowChoreographer.setPaused(true);
        RaiseChickenMainActivity main = Robolectric.buildActivity(RaiseChickenMainActivity.class, toMain).setup().get();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        say("main screen: " + main.getClass().getName() + ", " + main.tabBar.getTabSize() + " tabs");
        View screen = main.getWindow().getDecorView();
        say("visible texts: " + visibleTexts(screen));
        File png = new File("target/start-example/main-screen.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("picture: " + png.getPath());
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("not reached", done.getAsBoolean());
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }
}
