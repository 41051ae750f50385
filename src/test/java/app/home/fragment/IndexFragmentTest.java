package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import app.client.main.ui.main.dialog.signin.CheckInDialogFragment;
import app.identify.IdentifyTestSupport;
import app.identify.qrcode.QrCodeIndexActivity;
import app.measure.ui2.MeasureHeightActivity;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.StartTests;
import com.obnevia.app.module.app.ui.newcomerwelfare.NewcomerWelfareDialogFragment;
import com.pub.identify.R;
import localserver.LocalServer;
import vip.member.pay.VipMemberActivity;

/**
 * The tools tab (QFQ_INDEX) of a signed-in user, whose entries show and cards read whole: the banner
 * from the carousel list; the newcomer welfare offered on the first visit, whose reward video leads to
 * the guide over the measure card and, after another video, to the height measure; the check-in entry
 * opening the check-in dialog (its days below its title), a tool card opening its feature and the VIP
 * entry the membership page.
 */
public class IndexFragmentTest extends AppTest {

    @Test
    public void signedInToolsTabShowsBannerWelfareAndOpensFeatures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LocalServer server = StartTests.server();
        RaiseChickenMainActivity main = ToolsTestServices.start();
        Fragment page = ToolsTestServices.tab(main, "QFQ_INDEX");

        Banner banner = page.getView().findViewById(R.id.banner);
        IdentifyTestSupport.waitFor("the banner", () -> banner.getRealCount() > 0);
        assertEquals("8", server.last("application/carousel-chart-list").param("position"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // the header's VIP and red packet entries show; the cards' texts read whole within them
        assertTrue(((ImageView) page.getView().findViewById(R.id.iv_vip_enter)).getDrawable() != null
                && ((ImageView) page.getView().findViewById(R.id.iv_red_packet_entrance)).getDrawable() != null);
        TextView count = ToolsTestServices.item(page.getView().findViewById(R.id.rv_count), 0).findViewById(R.id.tv_title);
        assertTrue(count.getPaint().measureText(count.getText().toString()) <= count.getWidth());
        TextView desc = ToolsTestServices.item(page.getView().findViewById(R.id.rv_tool), 4).findViewById(R.id.tv_desc);
        assertEquals(desc.getText().length(), desc.getLayout().getLineEnd(desc.getMaxLines() - 1));

        // the first visit offers the newcomer welfare
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        NewcomerWelfareDialogFragment welfare = (NewcomerWelfareDialogFragment) page.getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NewcomerWelfareDialogFragment).findFirst().get();
        ToolsTestServices.tap(welfare.getDialog().findViewById(R.id.tv_get_award));
        ToolsTestServices.watchVideo(main);

        // the guide bubble over the first tool card; its button plays a video, then opens the height measure
        View content = main.findViewById(android.R.id.content);
        IdentifyTestSupport.waitFor("the guide", () -> content.findViewWithTag("measureEnterGuideView") != null);
        View guide = content.findViewWithTag("measureEnterGuideView");
        ToolsTestServices.tap(guide.findViewById(R.id.tv_experience));
        ToolsTestServices.watchVideo(main);
        Intent measure = IdentifyTestSupport.started(main, MeasureHeightActivity.class);
        assertTrue(measure.getBooleanExtra("isExperience", false));

        // the check-in entry opens the check-in dialog
        ToolsTestServices.tap(page.getView().findViewById(R.id.iv_check_in));
        CheckInDialogFragment checkIn = (CheckInDialogFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CheckInDialogFragment).findFirst().get();
        // its days sit below its title
        RecyclerView days = checkIn.getDialog().findViewById(R.id.rv_check_in);
        IdentifyTestSupport.waitFor("the days", () -> days.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(days.getTop() >= checkIn.getDialog().findViewById(R.id.tv_check_in_title).getBottom());

        // the fifth tool card is the QR code scanner; the VIP entry opens the membership page
        ToolsTestServices.tap((RecyclerView) page.getView().findViewById(R.id.rv_tool), 4);
        IdentifyTestSupport.started(main, QrCodeIndexActivity.class);
        ToolsTestServices.tap(page.getView().findViewById(R.id.iv_vip_enter));
        IdentifyTestSupport.started(main, VipMemberActivity.class);
    }
}
