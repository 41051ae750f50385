package cn.evrizo.raise_chickens.ui.red_packet_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServiceManager;
import app.location.SavePotDetailLoader;
import app.sdk.login.core.WechatLoginManager;
import cn.evrizo.raise_chickens.StartTests;
import config.AppConfig;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * The red packet group page opens the money box by itself when today's amount can be taken, once a
 * day (CacheUtils keeps the day), and counts down to the next amount.
 */
@RunWith(RobolectricTestRunner.class)
public class RPGParentFragmentTest {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }

    @Test
    public void anAwardableMoneyBoxOpensByItselfOnceADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = LocalServer.start(app);
        server.reset();
        ServiceManager.getInstance().init(app);
        WechatLoginManager.getInstance().init(app, new AppConfig.Builder().appId("app").build());
        server.state().put("savePotCanAward", true);
        server.state().put("savePotCountDown", 90);
        SavePotDetailLoader.getInstance().setDetail(null);

        FragmentActivity first = showPage(server);
        Intent opened = awaitStarted(first);
        assertEquals(MoneyBoxActivity.class.getName(), opened.getComponent().getClassName());
        String countdown = ((TextView) first.findViewById(R.id.money_box_countdown_tv)).getText().toString();
        assertNotEquals("今日可领", countdown);

        FragmentActivity second = showPage(server);
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    private static FragmentActivity showPage(LocalServer server) {
        QfqModuleConfig config = new Gson().fromJson("{\"name\":\"RED_PACKET_GROUP\",\"url\":\""
                + server.baseUrl() + "redpacket/group\"}", QfqModuleConfig.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RPGParentFragment.newInstance(config)).commitNow();
        return host;
    }

    private static Intent awaitStarted(FragmentActivity host) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 1000 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            next = shadowOf(host).getNextStartedActivity();
        }
        return next;
    }
}
