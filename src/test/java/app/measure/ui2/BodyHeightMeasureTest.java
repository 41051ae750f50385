package app.measure.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import app.identify.core.AppResources;
import app.tools.ToolsTestServices;
import com.ixletra.app.identify.app.measure.dialog.BodyHeightDialog;
import com.ixletra.app.identify.app.measure.dialog.SwitchModeDialog;
import com.tencent.mmkv.MMKV;

/**
 * Measuring a height from the ground: aim at the object's foot, tap, aim at its top, tap; the
 * phone's tilt at each tap (from the accelerometer and the magnetometer) gives the distance and
 * the height on the result page, which links to the page on measuring errors.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyHeightMeasureTest {

    private SensorManager sensors;

    @After
    public void stopServices() {
        ToolsTestServices.stop();
    }

    /** The phone tilted from lying flat towards upright by the given angle. */
    private void tilt(double degrees) {
        double rad = Math.toRadians(degrees);
        send(Sensor.TYPE_ACCELEROMETER, 0f, (float) (9.81 * Math.sin(rad)), (float) (9.81 * Math.cos(rad)));
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);
    }

    private void send(int type, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
    }

    private static void tap(MeasureHeightActivity page) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the click throttle
        page.findViewById(AppResources.id.iv_confirm).performClick();
    }

    /** The height measure in ground mode, with the accelerometer and compass its aim reads. */
    private MeasureHeightActivity openInGroundMode() {
        Application app = RuntimeEnvironment.getApplication();
        ToolsTestServices.start(app);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        return Robolectric.buildActivity(MeasureHeightActivity.class,
                new Intent(app, MeasureHeightActivity.class).putExtra("isGroundMode", true)).setup().get();
    }

    @Test
    public void twoAimedTapsGiveDistanceAndHeight() {
        MeasureHeightActivity page = openInGroundMode();
        tap(page); // shows the aiming lines
        tap(page);
        tilt(60); // the foot: 1.60 m eye height x tan 60° = 2.77 m away
        tap(page);
        tilt(75); // the top, below eye level: 1.60 m - 2.77 m x tan 15° = 0.86 m high
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(MeasureResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("measureDistance"), result.getStringExtra("measureDistance").startsWith("2.77"));
        assertTrue(result.getStringExtra("lookDownAngle").startsWith("60.0"));
        assertTrue(result.getStringExtra("lookUpAngle").startsWith("75.0"));
        assertEquals("0.86", result.getStringExtra("measureHeight"));

        MeasureResultActivity shown = Robolectric.buildActivity(MeasureResultActivity.class, result).setup().get();
        assertEquals(result.getStringExtra("measureHeight"),
                ((TextView) shown.findViewById(AppResources.id.tv_value)).getText().toString());
        shown.findViewById(AppResources.id.ll_error).performClick();
        assertEquals(MeasureErrorActivity.class.getName(),
                shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bodyHeightIsSetAndTheModeSwitchedAfterConfirming() {
        MeasureHeightActivity page = openInGroundMode();

        page.findViewById(AppResources.id.ll_body_height).performClick();
        ShadowLooper.idleMainLooper();
        BodyHeightDialog heightDialog = (BodyHeightDialog) page.getSupportFragmentManager().findFragmentByTag("bodyHeight");
        ((EditText) heightDialog.getDialog().findViewById(AppResources.id.et_height)).setText("175");
        heightDialog.getDialog().findViewById(AppResources.id.tv_confirm).performClick();
        assertEquals("身高175cm", ((TextView) page.findViewById(AppResources.id.tv_height)).getText().toString());
        assertEquals(175, MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 0));

        // after the foot is aimed at, switching the mode asks first
        tap(page);
        tap(page);
        tilt(60);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        page.findViewById(AppResources.id.ll_switch_mode).performClick();
        ShadowLooper.idleMainLooper();
        SwitchModeDialog modeDialog = (SwitchModeDialog) page.getSupportFragmentManager().findFragmentByTag("changeMode");
        modeDialog.getDialog().findViewById(AppResources.id.tv_change).performClick();
        assertEquals("不在地面", ((TextView) page.findViewById(AppResources.id.tv_measure_mode)).getText().toString());
    }
}
