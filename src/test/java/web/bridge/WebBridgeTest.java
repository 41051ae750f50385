package web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ads.AdTestRig;
import app.sdk.core.web.BaseWebActivity;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import cn.evrizo.raise_chickens.ui.red_packet_web.RPGParentFragment;
import cn.evrizo.raise_chickens.ui.setting.UserSettingFragmentV2;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import localserver.LocalServer;
import localserver.StartRoutes;

/**
 * The bridge of the pages shown in the main screen's tabs (under its hidden name, read as ""), called
 * as the red packet group tab's page calls it: reloadPage loads the tab's module page with its page
 * config, switchTab shows another tab, openInnerWeb and openWebModuleWithType open pages.
 */
public class WebBridgeTest extends AppTest {

    @Test
    public void theTabPageScriptReloadsSwitchesTabsAndOpensPages() throws Exception {
        // The server's template gives the red packet group tab a page config.
        LocalServer server = LocalServer.start(RuntimeEnvironment.getApplication());
        String[][] tabs = StartRoutes.TABS.clone();
        for (int i = 0; i < tabs.length; i++) {
            if ("RED_PACKET_GROUP".equals(tabs[i][0])) {
                tabs[i] = new String[]{tabs[i][0], tabs[i][1], "{\"buttonInfo\":{\"hasRefresh\":false}}"};
            }
        }
        server.state().put(StartRoutes.TABS_KEY, tabs);
        RaiseChickenMainActivity main = StartTests.start();
        assertTrue(main.handleScheme("RED_PACKET_GROUP"));
        AdTestRig.frame();
        MyWebViewFragment page = (MyWebViewFragment) ((RPGParentFragment) main.getCurrentFragment())
                .getChildFragmentManager().findFragmentByTag("rpgFragment");
        WebView shown = (WebView) page.getWebView().getView();
        WebBridge bridge = (WebBridge) shadowOf(shown).getJavascriptInterface("");
        shadowOf(main).clearNextStartedActivities();

        bridge.reloadPage();
        AdTestRig.frame();
        assertEquals(server.baseUrl() + "redpacket/group", shadowOf(shown).getLastLoadedUrl());

        bridge.openInnerWeb(server.baseUrl() + "web/rules", "Rules");
        AdTestRig.frame();
        // (the tab's money box, opened by itself once a day when the server's answer comes, is passed over)
        assertNotNull(StartTests.nextStarted(BaseWebActivity.class.getName()));
        bridge.openWebModuleWithType(2, server.baseUrl() + "web/ext", "Ext");
        AdTestRig.frame();
        assertNotNull(StartTests.nextStarted("adsdk.core.lib.ui.activity.ExtWebActivity"));

        bridge.switchTab("QFQ_SETTING");
        AdTestRig.frame();
        assertTrue(main.getCurrentFragment() instanceof UserSettingFragmentV2);
    }
}
