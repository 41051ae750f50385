package app.sdk.login.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.mm.standin.WeChatStandIn;

import cn.evrizo.raise_chickens.StartTests;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import ad.splash.DebugChecker;
import app.adapter.LoginProvider;
import app.api.LoginService;
import app.api.ServiceManager;
import app.checkin2.SessionManager;
import config.AppConfig;
import localserver.LocalServer;
import localserver.StartRoutes;
import openapi.ChickenApi;
import vch.qfq.raise_chickens.wxapi.WXEntryActivity;

/**
 * The start's sign-in: with the user's consent the SDK starts and, with no cached sign-in, asks for
 * one; WeChat's code signs the user in with the SDK's server; the next start signs in from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginManagerTest {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }

    private final List<Boolean> results = new CopyOnWriteArrayList<>();

    @Test
    public void weChatSignsInAndTheNextStartSignsInFromTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        WechatLoginManager manager = WechatLoginManager.getInstance();
        ServiceManager.getInstance().registerService(LoginService.class,
                new LoginProvider(() -> manager.getWeChatAppId(app)));
        LocalServer server = LocalServer.start(app);
        StartRoutes.install(server);
        server.state().remove(StartRoutes.USER);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        DebugChecker.verifyStart(screen);

        start(app);
        await(() -> !results.isEmpty());
        assertEquals(false, results.get(0));
        assertEquals(1, manager.getStatus());

        ChickenApi.launchApp(screen, manager.getWeChatAppId(app));
        Intent toWeChat = shadowOf(screen).getNextStartedActivity();
        assertTrue(WeChatStandIn.answer(screen, toWeChat));
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        await(() -> results.contains(true));
        assertEquals(StartRoutes.MEMBER_ID, SessionManager.getInstance().getCurrentUser().memberId);

        start(app);
        await(() -> results.contains(true));
        assertFalse(results.contains(false));
    }

    @Test
    public void theSignedInUserIsReadAgainFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        LocalServer server = LocalServer.start(app);
        StartRoutes.install(server);
        server.state().put(StartRoutes.USER, LocalServer.json("id", StartRoutes.MEMBER_ID, "nickname", "微信用户"));
        SessionManager.getInstance().setCurrentUser(null);

        WechatLoginManager.getInstance().fetchUserInfo(app);
        await(() -> SessionManager.getInstance().getCurrentUser() != null);
        assertEquals(StartRoutes.MEMBER_ID, SessionManager.getInstance().getCurrentUser().memberId);
    }

    private void start(Application app) {
        results.clear();
        WechatLoginManager.getInstance().init(app, new AppConfig.Builder().appId("app").build());
        WechatLoginManager.getInstance().addCallback(results::add);
        WechatLoginManager.getInstance().startWechatLogin(app);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }
}
