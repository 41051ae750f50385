package module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.graphics.Color;
import android.hardware.Sensor;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import app.identify.IdentifyActivity;
import app.identify.audit2.IdentifyAiAuditFragment;
import app.identify.tool.DailyToolFragment;
import app.identify.tool.FlashlightFragment;
import app.identify.tool.MetalDetectorFragment;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import vch.qfq.raise_chickens.R;

/**
 * The tool routes (ToolFragmentModule) a server names as tabs give their pages (the daily tools'
 * names read on their cards), a measure tool item the tool of its typeId (10: the flashlight, whose
 * switch lights it).
 */
public class ToolFragmentModuleTest extends AppTest {

    @Test
    public void toolRoutesGiveTheirPages() throws Exception {
        RaiseChickenMainActivity main = ToolsTestServices.start(new String[][]{
                {"QFQ_AI_AUDIT", "识别"},
                {"QFQ_DAILY_TOOL_2", "工具"},
                {"QFQ_MEASURE_TOOL_ITEM", "手电筒", "{\"typeId\":10}"}});
        assertEquals(IdentifyAiAuditFragment.class, ToolsTestServices.tab(main, "QFQ_AI_AUDIT").getClass());
        Fragment daily = ToolsTestServices.tab(main, "QFQ_DAILY_TOOL_2");
        assertEquals(DailyToolFragment.class, daily.getClass());
        // its tools' white names read on their cards
        assertTrue(Color.luminance(((BitmapDrawable) ToolsTestServices.item(daily.getView().findViewById(R.id.rv_content), 1)
                .findViewById(R.id.cl_content).getBackground()).getBitmap().getPixel(0, 0)) < 0.2);
        assertNotNull(ToolsTestServices.tab(main, "QFQ_MEASURE_TOOL_ITEM").getView());
        assertEquals(FlashlightFragment.class, main.getCurrentFragment().getClass());
        // its switch shows, and a tap lights it
        View flashlight = main.getCurrentFragment().getView();
        assertTrue(flashlight.findViewById(R.id.rl_flashlight).getHeight() > 0);
        ToolsTestServices.tap(flashlight.findViewById(R.id.rl_flashlight));
        assertEquals(View.VISIBLE, flashlight.findViewById(R.id.iv_on).getVisibility());
    }

    /**
     * The daily tools without the camera allowed: the protractor's camera tip is closed, then the
     * plant identify's tip is answered by allowing the camera, which opens the plant identify.
     */
    @Test
    public void cameraTipOpensTheToolLastTapped() throws Exception {
        RaiseChickenMainActivity main = ToolsTestServices.start(new String[][]{{"QFQ_DAILY_TOOL_2", "工具"}});
        Fragment daily = ToolsTestServices.tab(main, "QFQ_DAILY_TOOL_2");
        RecyclerView tools = daily.getView().findViewById(R.id.rv_content);
        ToolsTestServices.tap(tools, 1);
        DialogFragment tip = (DialogFragment) daily.getChildFragmentManager().findFragmentByTag("permissionTip");
        ToolsTestServices.tap(tip.getDialog().findViewById(R.id.iv_close));
        ToolsTestServices.tap(tools, 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ToolsTestServices.tap(tip.getDialog().findViewById(R.id.tv_operation));
        assertEquals(IdentifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The metal detector as a tool tab: a warn value typed with decimals is taken whole, and a field
     * strongest along a negative axis, (40, -60, 25) uT, reads 60 and passes a warn value of 50.
     */
    @Test
    public void metalDetectorTakesItsWarnValueAndReadsTheStrongestAxis() throws Exception {
        RaiseChickenMainActivity main = ToolsTestServices.start(new String[][]{
                {"QFQ_MEASURE_TOOL_ITEM", "金属探测", "{\"typeId\":7}"}});
        Fragment detector = ToolsTestServices.tab(main, "QFQ_MEASURE_TOOL_ITEM");
        assertEquals(MetalDetectorFragment.class, detector.getClass());
        View page = detector.getView();
        EditText warn = page.findViewById(R.id.et_warn_value);
        warn.setText("50.5");
        ToolsTestServices.tap(page.findViewById(R.id.tv_setting));
        assertEquals("50", warn.getText().toString());

        ((MetalDetectorFragment) detector).onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[]{40f, -60f, 25f}).build());
        ShadowLooper.idleMainLooper();
        TextView value = page.findViewById(R.id.tv_value);
        assertEquals("60ut", value.getText().toString());
        assertEquals(Color.RED, value.getCurrentTextColor());
    }
}
