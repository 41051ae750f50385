package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.home.fragment.IndexFragment;
import cn.evrizo.raise_chickens.ui.setting.UserSettingFragmentV2;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import localserver.StartRoutes;
import router.RouterRegistry;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqStringUtil;
import wechat.WechatManager;

/**
 * The main screen lays out the tabs of the config the SDK's server answered; a route name opens its
 * tab's page (the tools page in its signed-in view), and the withdraw route, no tab, opens the app's
 * web screen (which gets no address: README "Hidden strings").
 */
public class MainScreenTest extends AppTest {

    @Test
    public void theConfiguredRoutesAreTabsAndARouteOpensItsPage() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();

        assertEquals(StartRoutes.TABS.length, main.tabBar.getTabSize());
        assertTrue(main.handleScheme("QFQ_INDEX"));
        IndexFragment index = (IndexFragment) main.getCurrentFragment();
        StartTests.await(() -> index.getView() != null);
        assertEquals(View.VISIBLE, index.getView().findViewById(com.pub.identify.R.id.iv_vip_enter).getVisibility());
        assertTrue(main.handleScheme("QFQ_SETTING"));
        assertTrue(main.getCurrentFragment() instanceof UserSettingFragmentV2);
        assertFalse(main.handleScheme("qfq_video_withdraw"));
        assertNotNull(StartTests.nextStarted(MyWebViewActivity.class.getName()));
    }

    @Test
    public void aTabWhoseExtStopsClippingWithoutAColourStillSetsUpTheBar() throws Exception {
        // The server's template gives the first tab the ext that turns the bar's clipping off (its key is
        // hidden: README "Hidden strings"), with no background colour beside it.
        String[][] tabs = StartRoutes.TABS.clone();
        tabs[0] = new String[]{tabs[0][0], tabs[0][1], "{\"\":false}"};
        StartTests.server().state().put(StartRoutes.TABS_KEY, tabs);
        RaiseChickenMainActivity main;
        try {
            main = StartTests.start();
        } finally {
            StartTests.server().state().remove(StartRoutes.TABS_KEY);
        }

        assertEquals(StartRoutes.TABS.length, main.tabBar.getTabSize());
    }

    @Test
    public void tabsSetAgainWithATabNowProtrudingLayItOutProtruding() throws Exception {
        RaiseChickenMainActivity main = StartTests.start();
        List<IQfqModule> modules = new ArrayList<>(WechatManager.getInstance().getModules());
        modules.set(1, RouterRegistry.create(QfqStringUtil.fromJson(
                "{\"name\":\"QFQ_INDEX\",\"title\":\"工具\",\"protruding\":true}", QfqModuleConfig.class)));

        main.tabBar.setData(modules);

        View icon = main.tabBar.getChildAt(1).findViewById(ads.R.id.iv_icon);
        assertEquals(Math.round(40 * main.getResources().getDisplayMetrics().density), icon.getLayoutParams().width);
    }
}
