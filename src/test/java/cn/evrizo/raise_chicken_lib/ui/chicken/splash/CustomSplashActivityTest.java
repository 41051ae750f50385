package cn.evrizo.raise_chicken_lib.ui.chicken.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ad.splash.DebugChecker;
import ad.splash.SplashAdManager;
import ad.splash.SplashConfig;
import app.ads10.AdConfigProvider;
import app.api.ServiceManager;
import app.sdk.login.core.WechatLoginManager;
import bus.EventBusManager;
import config.AppConfig;
import event.MessageEvent;
import localserver.AdsRoutes;
import localserver.LocalServer;
import localserver.StartRoutes;
import vch.qfq.raise_chicken_lib.R;

/**
 * The launcher splash: it asks for consent (request 70) and, once given, starts the SDK and offers
 * the WeChat sign-in; after sign-in it holds the splash ad behind the real-name and teenager-mode
 * entries until they are passed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomSplashActivityTest {

    private Application app;

    @Before
    public void startSdk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        StartRoutes.install(LocalServer.start(app));
        AdConfigProvider.getInstance().setResponse(null);
        AdConfigProvider.getInstance().registerListener(null);
        WechatLoginManager.getInstance().init(app, new AppConfig.Builder().appId("app").build());
        SplashConfig splashConfig = new SplashConfig();
        splashConfig.setSplashActivity(CustomSplashActivity.class);
        splashConfig.setOriginalLogicLoadSplash(true);
        SplashAdManager.getInstance().init(app, splashConfig);
        await(() -> AdConfigProvider.getInstance().getConfigModel() != null);
    }

    @Test
    public void consentStartsTheSdkAndOffersTheWeChatSignIn() throws Exception {
        ActivityController<CustomSplashActivity> controller = Robolectric.buildActivity(CustomSplashActivity.class).setup();
        CustomSplashActivity splash = controller.get();

        ShadowActivity.IntentForResult consent = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals("app.sdk.core.web.PromptActivity", consent.intent.getComponent().getClassName());
        assertEquals(70, consent.requestCode);
        DebugChecker.verifyStart(splash);
        shadowOf(splash).receiveResult(consent.intent, Activity.RESULT_OK, null);

        View weChat = splash.findViewById(R.id.btn_wx_login);
        await(() -> weChat.getVisibility() == View.VISIBLE);
        assertEquals(1, WechatLoginManager.getInstance().getStatus());
        controller.pause().stop().destroy();
    }

    @Test
    public void theRealNameAndTeenagerEntriesHoldTheSplashAd() throws Exception {
        ActivityController<CustomSplashActivity> first = Robolectric.buildActivity(CustomSplashActivity.class).setup();
        first.get().proceedToLoad();
        assertNotNull(first.get().getSupportFragmentManager().findFragmentByTag("anti-addiction"));
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.ll_health_advice).getVisibility());
        first.pause().stop().destroy();

        MMKV.defaultMMKV().encode("ID_CARD_NUMBER", "110101200001011234");
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        splash.proceedToLoad();
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag("teenager_entry"));
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("anti-addiction"));

        EventBusManager.getInstance().post(new MessageEvent("OPEN_TEENAGERS_MODE", null));
        ShadowLooper.idleMainLooper();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("teenager_entry"));
        await(() -> splash.getWindow().getDecorView().findViewWithTag("standin_ad") != null);
    }

    @Test
    public void aServerTooLateForTheProgressGetsARetryThatSignsIn() throws Exception {
        SplashAdManager.getInstance().getConfig().setLoadSplashTimeout(3000);
        LocalServer server = LocalServer.start(app);
        CountDownLatch late = new CountDownLatch(1);
        server.route("sdk/ad-config", req -> late.await(5, TimeUnit.SECONDS) ? LocalServer.fail(504, "late") : null);
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        DebugChecker.verifyStart(splash);
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        List<Boolean> results = new CopyOnWriteArrayList<>();
        WechatLoginManager.getInstance().addCallback(results::add);

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        View progress = splash.findViewById(R.id.ll_progress_container);
        assertTrue(progress.hasOnClickListeners());
        late.countDown();
        await(() -> results.contains(false));
        assertEquals(0, WechatLoginManager.getInstance().getStatus());

        AdsRoutes.install(server);
        progress.performClick();
        await(() -> WechatLoginManager.getInstance().getStatus() == 1);
        await(() -> splash.findViewById(R.id.btn_wx_login).getVisibility() == View.VISIBLE);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("not reached", done.getAsBoolean());
    }
}
