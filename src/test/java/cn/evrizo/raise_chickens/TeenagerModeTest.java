package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.ads10.AdConfigProvider;
import app.ads2.AdConfig2;
import app.adapter.SdkInfoProvider;
import app.adapter.WebLauncher;
import app.api.SdkInfoService;
import app.api.PluginProvider;
import app.api.ServiceManager;
import app.sdk.login.core.WechatLoginManager;
import config.AppConfig;
import app.common.AppKeys;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersOpenStatusActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment.TeenagerModeTipsDialogFragment;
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

    @Test
    public void fortyMinutesInTeenagerModeTipAndTheTipEndsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.getInstance().init(app);
        // The services the app's start hands on (behind its signature check).
        ServiceManager.getInstance().registerService(PluginProvider.class, new WebLauncher());
        ServiceManager.getInstance().registerService(SdkInfoService.class, new SdkInfoProvider());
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

        // Frames wait for the test: the chicken tab's floating red packet moves without end.
        ShadowChoreographer.setPaused(true);
        RaiseChickenMainActivity main = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        DialogFragment tip = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("teenagerModeTips");
        assertTrue(tip instanceof TeenagerModeTipsDialogFragment);

        tip.getView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(RaiseChickenMainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("TAG_EXIT", false));
    }

    @Test
    public void theModeTurnsOnWithAFourDigitPinEnteredTwice() {
        // Off (status 0, as the settings entry opens it): the button leads to the PIN's step 1.
        Intent toOpen = new Intent(RuntimeEnvironment.getApplication(), TeenagersOpenStatusActivity.class)
                .putExtra("status", 0);
        Activity status = Robolectric.buildActivity(TeenagersOpenStatusActivity.class, toOpen).setup().get();
        status.findViewById(R.id.tv_next).performClick();
        Intent toStep1 = shadowOf(status).getNextStartedActivity();
        assertEquals(TeenagersSetPassWordActivity.class.getName(), toStep1.getComponent().getClassName());

        Activity step1 = Robolectric.buildActivity(TeenagersSetPassWordActivity.class, toStep1).setup().get();
        ((EditText) step1.findViewById(R.id.code_edit_text)).setText("1234");
        assertEquals(0xff197ef3, ((ColorDrawable) step1.findViewById(R.id.tv_next).getBackground()).getColor());
        step1.findViewById(R.id.tv_next).performClick();
        Intent toStep2 = shadowOf(step1).getNextStartedActivity();
        assertEquals(2, toStep2.getIntExtra("type", 0));

        Activity step2 = Robolectric.buildActivity(TeenagersSetPassWordActivity.class, toStep2).setup().get();
        ((EditText) step2.findViewById(R.id.code_edit_text)).setText("1234");
        step2.findViewById(R.id.tv_next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1234", MMKV.defaultMMKV().decodeString(AppKeys.TEENAGERS_PASSWORD));
        assertTrue(step1.isFinishing());
    }
}
