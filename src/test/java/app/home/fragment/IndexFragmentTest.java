package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import app.adapter.VideoCacheProxy;
import app.api.ServiceManager;
import ad.tracking.AdCallbacks;
import app.api.AdService;
import app.api.VideoService;
import app.measure.ui2.MeasureHeightActivity;
import app.client.main.ui.main.dialog.signin.CheckInDialogFragment;
import app.history2.SettingsStore;
import app.identify.qrcode.QrCodeIndexActivity;
import app.tools.ToolsTestServices;
import com.obnevia.app.module.app.ui.newcomerwelfare.NewcomerWelfareDialogFragment;
import com.pub.identify.R;
import localserver.LocalServer;
import module.fragment.WeightFragmentModule;
import vip.member.pay.VipMemberActivity;

/**
 * The home page (route module WeightFragmentModule) for a signed-in user: the banner from the
 * carousel list, the newcomer welfare dialog queued on the first resume, a tool card opening its
 * feature and the VIP icon opening the membership page.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @After
    public void stopServices() {
        ToolsTestServices.stop();
    }

    @Test
    public void signedInHomeShowsBannerWelfareAndOpensFeatures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer server = ToolsTestServices.start(app);
        ServiceManager.getInstance().registerService(VideoService.class, new VideoCacheProxy());
        ToolsTestServices.registerSdkInfo(true);

        ToolsTestServices.ModuleHost host = ToolsTestServices.ModuleHost.open(RuntimeEnvironment.getApplication(),
                WeightFragmentModule.class, null);
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("page");
        assertTrue(page instanceof IndexFragment);

        Banner banner = page.getView().findViewById(R.id.banner);
        ToolsTestServices.await(() -> banner.getRealCount() == 2);
        assertEquals("8", server.last("application/carousel-chart-list").param("position"));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // the first resume queues the newcomer welfare, run 300 ms later
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        NewcomerWelfareDialogFragment welfare = null;
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof NewcomerWelfareDialogFragment) {
                welfare = (NewcomerWelfareDialogFragment) child;
            }
        }
        assertNotNull(welfare);

        // the sign-in entrance: not signed in today, its icon opens the check-in dialog
        ImageView checkIn = page.getView().findViewById(R.id.iv_check_in);
        ToolsTestServices.await(() -> server.last("application/checkin-list") != null
                && SettingsStore.getInstance().enabledFlag.getValue() != null);
        assertEquals(R.drawable.pub_identify_4_sign_in_icon, shadowOf(checkIn.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        checkIn.performClick();
        assertTrue(page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CheckInDialogFragment));

        RecyclerView tools = page.getView().findViewById(R.id.rv_tool);
        tools.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        tools.layout(0, 0, 720, tools.getMeasuredHeight());
        // the fifth tool card is the QR code scanner
        tools.getChildAt(4).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(QrCodeIndexActivity.class.getName(), opened.getComponent().getClassName());

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        page.getView().findViewById(R.id.iv_vip_enter).performClick();
        opened = shadowOf(host).getNextStartedActivity();
        assertEquals(VipMemberActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void welfareRewardLeadsToTheHeightMeasureGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolsTestServices.start(app);
        ToolsTestServices.registerSdkInfo(true);
        ServiceManager.getInstance().registerService(VideoService.class, new VideoCacheProxy());
        // a placeholder ad, watched to the end at once
        ServiceManager.getInstance().registerService(AdService.class, (AdService) Proxy.newProxyInstance(
                AdService.class.getClassLoader(), new Class<?>[]{AdService.class}, (p, m, a) -> {
                    for (Object arg : a == null ? new Object[0] : a) {
                        if (arg instanceof AdCallbacks.AdRewardListener) {
                            ((AdCallbacks.AdRewardListener) arg).onResponse(true, "");
                        }
                    }
                    return null;
                }));
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        ToolsTestServices.ModuleHost host = ToolsTestServices.ModuleHost.open(RuntimeEnvironment.getApplication(),
                WeightFragmentModule.class, null);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("page");
        NewcomerWelfareDialogFragment welfare = (NewcomerWelfareDialogFragment) page.getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NewcomerWelfareDialogFragment).findFirst().get();
        welfare.getDialog().findViewById(R.id.tv_get_award).performClick();
        ShadowLooper.idleMainLooper();

        // the guide bubble over the first tool card; its button opens the height measure
        View guide = host.findViewById(android.R.id.content).findViewWithTag("measureEnterGuideView");
        assertNotNull(guide);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        guide.findViewById(R.id.tv_experience).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(MeasureHeightActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isExperience", false));
    }
}
