package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.ads10.AdConfigProvider;
import app.ads2.AdConfig2;
import app.adapter.WebLauncher;
import app.api.PluginProvider;
import app.api.ServiceManager;
import cn.evrizo.raise_chickens.ui.setting.UserSettingFragmentV2;
import localserver.LocalServer;
import localserver.StartRoutes;
import router.RouterRegistry;
import wechat.WechatManager;

/**
 * The main screen lays out the tabs of the config the SDK's server answered, one per route module in
 * the build; a route name opens its tab's page, and the withdraw route, no tab, opens its web page.
 */
@RunWith(RobolectricTestRunner.class)
// On the app's start: the main screen's first tab, the chicken page, needs its services and sign-in config.
@Config(application = RaiseChickenApplication.class)
public class MainScreenTest {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }

    @Test
    public void theConfiguredRoutesAreTabsAndARouteOpensItsPage() throws Exception {
        // Frames come only as the clock moves: the chicken page's endless animations would keep an idle
        // looper busy for ever.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        LocalServer server = LocalServer.start(app);
        StartRoutes.install(server);
        AdConfigProvider.getInstance().init(app, new AdConfig2.Builder().setAppId("app").setChannel("0")
                .setServerUrl(server.baseUrl()).build(), null);
        for (int i = 0; i < 300 && WechatManager.getInstance().getLoginInfo() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        int routes = 0;
        for (String[] tab : StartRoutes.TABS) {
            routes += RouterRegistry.get(tab[0]) != null ? 1 : 0;
        }

        ActivityController<RaiseChickenMainActivity> controller = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        RaiseChickenMainActivity main = controller.get();

        assertEquals(routes, main.tabBar.getTabSize());
        assertTrue(main.handleScheme("QFQ_SETTING"));
        assertTrue(main.getCurrentFragment() instanceof UserSettingFragmentV2);
        ServiceManager.getInstance().registerService(PluginProvider.class, new WebLauncher());
        // The chicken page may have opened its own dialogs first.
        shadowOf(main).clearNextStartedActivities();
        assertFalse(main.handleScheme("qfq_video_withdraw"));
        Intent withdraw = shadowOf(main).getNextStartedActivity();
        assertTrue(withdraw.getStringExtra("").endsWith("luckybrush/account/withdraw"));
        controller.pause().stop().destroy();
    }
}
