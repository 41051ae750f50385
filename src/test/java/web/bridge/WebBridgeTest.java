package web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.ads10.AdConfigProvider;
import app.ads2.AdConfig2;
import app.api.ServiceManager;
import app.sdk.core.web.BaseWebActivity;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import cn.evrizo.raise_chickens.ui.red_packet_web.RPGParentFragment;
import cn.evrizo.raise_chickens.ui.setting.UserSettingFragmentV2;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import localserver.AdsRoutes;
import localserver.LocalServer;
import localserver.StartRoutes;
import wechat.WechatManager;

/**
 * The bridge of the pages shown in the main screen's tabs (under its hidden name, read as ""), called
 * as the red packet group tab's page calls it: reloadPage loads the tab's module page with its page
 * config, switchTab shows another tab, openInnerWeb and openWebModuleWithType open pages.
 */
@RunWith(RobolectricTestRunner.class)
// On the app's start: the main screen's first tab, the chicken page, needs its services and sign-in config.
@Config(application = RaiseChickenApplication.class)
public class WebBridgeTest {

    private LocalServer server;

    @After
    public void forgetTheStart() {
        StartRoutes.install(server);
        StartTests.forgetTheStart();
    }

    @Test
    public void theTabPageScriptReloadsSwitchesTabsAndOpensPages() throws Exception {
        // Frames come only as the clock moves: the chicken page's endless animations would keep an idle
        // looper busy for ever.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        server = LocalServer.start(app);
        StartRoutes.install(server);
        // The red packet group tab comes with a page config.
        server.route("sdk/ad-config", req -> {
            JSONObject answer = AdsRoutes.adConfig(req.param("channel"));
            JSONObject template = StartRoutes.template(server.baseUrl());
            JSONArray tabs = template.getJSONObject("bottomNavigationList").getJSONArray("list");
            for (int i = 0; i < tabs.length(); i++) {
                if ("RED_PACKET_GROUP".equals(tabs.getJSONObject(i).getString("name"))) {
                    tabs.getJSONObject(i).put("ext", new JSONObject("{\"buttonInfo\":{\"hasRefresh\":false}}"));
                }
            }
            answer.getJSONObject("model").put("template", template);
            return answer;
        });
        ServiceManager.getInstance().init(app);
        AdConfigProvider.getInstance().init(app, new AdConfig2.Builder().setAppId("app").setChannel("0")
                .setServerUrl(server.baseUrl()).build(), null);
        for (int i = 0; i < 300 && WechatManager.getInstance().getLoginInfo() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        RaiseChickenMainActivity main = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        assertTrue(main.handleScheme("RED_PACKET_GROUP"));
        ShadowLooper.idleMainLooper();
        MyWebViewFragment page = (MyWebViewFragment) ((RPGParentFragment) main.getCurrentFragment())
                .getChildFragmentManager().findFragmentByTag("rpgFragment");
        WebView shown = (WebView) page.getWebView().getView();
        WebBridge bridge = (WebBridge) shadowOf(shown).getJavascriptInterface("");

        bridge.reloadPage();
        ShadowLooper.idleMainLooper();
        assertEquals(server.baseUrl() + "redpacket/group", shadowOf(shown).getLastLoadedUrl());

        // The chicken page may have opened its own dialogs first.
        shadowOf(main).clearNextStartedActivities();
        bridge.openInnerWeb(server.baseUrl() + "web/rules", "Rules");
        ShadowLooper.idleMainLooper();
        Intent inner = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), inner.getComponent().getClassName());
        bridge.openWebModuleWithType(2, server.baseUrl() + "web/ext", "Ext");
        ShadowLooper.idleMainLooper();
        assertEquals("adsdk.core.lib.ui.activity.ExtWebActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        bridge.switchTab("QFQ_SETTING");
        ShadowLooper.idleMainLooper();
        assertTrue(main.getCurrentFragment() instanceof UserSettingFragmentV2);
    }
}
