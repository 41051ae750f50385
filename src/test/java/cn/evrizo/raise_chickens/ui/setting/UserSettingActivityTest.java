package cn.evrizo.raise_chickens.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.ads10.AdConfigProvider;
import app.ads2.AdConfig2;
import app.api.ServiceManager;
import app.ui.PermissionActivity;
import app.ui.SettingsActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import cn.evrizo.raise_chickens.StartTests;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;
import localserver.AdsRoutes;
import localserver.LocalServer;
import vch.qfq.raise_chickens.R;

/**
 * The settings screen lists the app's entries and, where the channel and the server allow it, the
 * teenager mode; each entry opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    @After
    public void forgetTheStart() {
        StartTests.forgetTheStart();
    }

    @Test
    public void theEntriesOpenTheirScreensAndTeenagerModeStartsWithoutAPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        LocalServer server = LocalServer.start(app);
        server.route("sdk/ad-config", req -> {
            JSONObject answer = AdsRoutes.adConfig(req.param("channel"));
            answer.getJSONObject("model").put("adTurn", 1);
            return answer;
        });
        AdConfigProvider.getInstance().setResponse(null);
        AdConfigProvider.getInstance().init(app, new AdConfig2.Builder().setAppId("app").setChannel("0")
                .setServerUrl(server.baseUrl()).build(), null);
        for (int i = 0; i < 300 && AdConfigProvider.getInstance().getConfigModel() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        RecyclerView list = laidOut(screen);

        assertEquals(4, list.getAdapter().getItemCount());
        entry(list, "应用设置").performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        entry(list, "青少年模式").performClick();
        Intent teenager = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeenagersOpenStatusActivity.class.getName(), teenager.getComponent().getClassName());
        assertEquals(0, teenager.getIntExtra("status", -1));
    }

    @Test
    @Config(application = RaiseChickenApplication.class)
    public void signingOutRelaunchesTheSplash() {
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        entry(laidOut(screen), "退出登录").performClick();
        assertEquals(CustomSplashActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePermissionEntryOpensThePermissionPage() {
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        entry(laidOut(screen), "权限管理").performClick();
        Intent toPermissions = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), toPermissions.getComponent().getClassName());

        PermissionActivity page = Robolectric.buildActivity(PermissionActivity.class, toPermissions).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_blank).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rv_list).getVisibility());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    private static RecyclerView laidOut(UserSettingActivity screen) {
        RecyclerView list = screen.findViewById(R.id.setting_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View entry(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView text = item.findViewById(R.id.setting_item_title);
            if (title.contentEquals(text.getText())) {
                return item;
            }
        }
        assertNotNull("no entry " + title, null);
        return null;
    }
}
