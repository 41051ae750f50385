package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.ads10.AdConfigProvider;
import app.ads2.AdConfig2;
import app.adapter.WebLauncher;
import app.api.PluginProvider;
import app.api.ServiceManager;
import app.sdk.login.core.WechatLoginManager;
import app.common.AppKeys;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagerModeTipsDialogFragment;
import config.AppConfig;
import lifecycle.AppLifecycleCallbacks;
import localserver.LocalServer;
import localserver.StartRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * Time in teenager mode adds up while the app is in front; after 40 minutes the main screen tips
 * the user on coming back, and the tip's exit (the EXIT_APP broadcast) brings the main screen back
 * to end the app (TAG_EXIT).
 */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }

    @Test
    public void fortyMinutesInTeenagerModeTipAndTheTipEndsTheApp() throws Exception {
        // Frames come only as the clock moves: the chicken page's endless animations would keep an idle
        // looper busy for ever.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        // As the app's start does: the main screen's first tab, the chicken page, asks the plugin
        // provider's base URL for a token and reads the sign-in config.
        ServiceManager.getInstance().registerService(PluginProvider.class, new WebLauncher());
        WechatLoginManager.getInstance().init(app, new AppConfig.Builder().appId("app").build());
        LocalServer server = LocalServer.start(app);
        StartRoutes.install(server);
        AdConfigProvider.getInstance().setResponse(null);
        AdConfigProvider.getInstance().init(app, new AdConfig2.Builder().setAppId("app").setChannel("0")
                .setServerUrl(server.baseUrl()).build(), null);
        for (int i = 0; i < 300 && AdConfigProvider.getInstance().getConfigModel() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        MMKV.defaultMMKV().encode(AppKeys.TEENAGERS_PASSWORD, "1234");
        app.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(app));

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(41));
        screen.pause().stop();
        assertTrue(MMKV.defaultMMKV().decodeLong(AppKeys.TEENAGER_MODE_USE_TIME) >= 40 * 60 * 1000L);

        RaiseChickenMainActivity main = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        DialogFragment tip = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("teenagerModeTips");
        assertTrue(tip instanceof TeenagerModeTipsDialogFragment);

        tip.getView().findViewById(R.id.tv_confirm).performClick();
        // The frames come as the clock moves (the choreographer is paused above).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The chicken page may open its own dialogs meanwhile.
        Intent exit = shadowOf(main).getNextStartedActivity();
        while (exit != null && !RaiseChickenMainActivity.class.getName().equals(exit.getComponent().getClassName())) {
            exit = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(RaiseChickenMainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("TAG_EXIT", false));
    }
}
