package app.measure.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import app.identify.IdentifyTestSupport;
import app.identify.core.AppResources;
import app.tools.ToolsTestServices;
import cn.evrizo.raise_chickens.AppTest;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import com.ixletra.app.identify.app.measure.dialog.BodyHeightDialog;
import com.ixletra.app.identify.app.measure.dialog.SwitchModeDialog;

/**
 * Measuring a height from the ground, opened from the tools tab's measure card: aim at the object's
 * foot, tap, aim at its top, tap; the phone's tilt at each tap (from the accelerometer and the
 * magnetometer) gives the distance and the height on the result page, which links to the page on
 * measuring errors (whose example links show their pictures). The page's controls and step numbers
 * show. The body height is set on the page, and switching the mode asks first.
 */
public class BodyHeightMeasureTest extends AppTest {

    private SensorManager sensors;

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

    /**
     * The height measure in ground mode, as the tools tab's measure card opens it on a phone with the
     * accelerometer and compass its aim reads (the camera allowed).
     */
    private MeasureHeightActivity openInGroundMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RaiseChickenMainActivity main = ToolsTestServices.start();
        return ToolsTestServices.open(main, "QFQ_INDEX", com.pub.identify.R.id.rv_top, 0, MeasureHeightActivity.class);
    }

    @Test
    public void twoAimedTapsGiveDistanceAndHeightThenTheBodyHeightAndModeAreSet() throws Exception {
        MeasureHeightActivity page = openInGroundMode();
        // its back button, aim and shutter show
        assertTrue(((ImageView) page.findViewById(AppResources.id.iv_back)).getDrawable() != null
                && ((ImageView) page.findViewById(AppResources.id.iv_aim_icon)).getDrawable() != null
                && page.findViewById(AppResources.id.iv_confirm).getBackground() != null);
        tap(page); // shows the aiming lines
        tap(page);
        tilt(60); // the foot: 1.60 m eye height x tan 60° = 2.77 m away
        tap(page);
        // the steps' white numbers read on their badges, the done first one's and the last one's
        RecyclerView steps = page.findViewById(AppResources.id.rv_step);
        for (int step : new int[]{0, 2}) {
            assertTrue(Color.luminance(((BitmapDrawable) steps.getChildAt(step).findViewById(AppResources.id.tv_content)
                    .getBackground()).getBitmap().getPixel(0, 0)) < 0.2);
        }
        tilt(75); // the top, below eye level: 1.60 m - 2.77 m x tan 15° = 0.86 m high
        Intent result = IdentifyTestSupport.started(page, MeasureResultActivity.class);
        assertTrue(result.getStringExtra("measureDistance"), result.getStringExtra("measureDistance").startsWith("2.77"));
        assertTrue(result.getStringExtra("lookDownAngle").startsWith("60.0"));
        assertTrue(result.getStringExtra("lookUpAngle").startsWith("75.0"));
        assertEquals("0.86", result.getStringExtra("measureHeight"));

        MeasureResultActivity shown = org.robolectric.Robolectric.buildActivity(MeasureResultActivity.class, result).setup().get();
        TextView value = shown.findViewById(AppResources.id.tv_value);
        assertEquals(result.getStringExtra("measureHeight"), value.getText().toString());
        // in metres, as the distance
        assertEquals("米", ((TextView) ((ViewGroup) value.getParent()).getChildAt(1)).getText().toString());
        shown.findViewById(AppResources.id.ll_error).performClick();
        Intent toErrors = shadowOf(shown).getNextStartedActivity();
        assertEquals(MeasureErrorActivity.class.getName(), toErrors.getComponent().getClassName());
        // each error's example link reads, and shows its picture
        ActivityController<MeasureErrorActivity> errorsPage = org.robolectric.Robolectric.buildActivity(MeasureErrorActivity.class, toErrors).setup();
        MeasureErrorActivity errors = errorsPage.get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextView example = ((RecyclerView) errors.findViewById(AppResources.id.rv_content)).getChildAt(0)
                .findViewById(AppResources.id.tv_caption);
        assertTrue(example.getText().length() > 0);
        ToolsTestServices.tap(example);
        assertNotNull(errors.getSupportFragmentManager().findFragmentByTag("measureErrorPic"));
        // the phone turned while the picture shows: the page, made again, shows it again
        Bundle turned = new Bundle();
        errorsPage.pause().stop().saveInstanceState(turned).destroy();
        MeasureErrorActivity again = org.robolectric.Robolectric.buildActivity(MeasureErrorActivity.class, toErrors).setup(turned).get();
        DialogFragment picture = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("measureErrorPic");
        assertNotNull(((ImageView) picture.getDialog().findViewById(AppResources.id.iv_content)).getDrawable());

        // Back on the measure page: the body height is set, and after the foot is aimed at,
        // switching the mode asks first.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        page.findViewById(AppResources.id.ll_body_height).performClick();
        ShadowLooper.idleMainLooper();
        BodyHeightDialog heightDialog = (BodyHeightDialog) page.getSupportFragmentManager().findFragmentByTag("bodyHeight");
        ((EditText) heightDialog.getDialog().findViewById(AppResources.id.et_height)).setText("175");
        heightDialog.getDialog().findViewById(AppResources.id.tv_confirm).performClick();
        assertEquals("身高175cm", ((TextView) page.findViewById(AppResources.id.tv_height)).getText().toString());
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

    @Test
    public void aTopAboveEyeLevelGivesAHeightAboveTheEyes() throws Exception {
        MeasureHeightActivity page = openInGroundMode();
        tap(page); // shows the aiming lines
        tap(page);
        tilt(60); // the foot, 2.77 m away
        tap(page);
        tilt(120); // the top, above eye level: 1.60 m + 2.77 m x tan 30° = 3.20 m high
        Intent result = IdentifyTestSupport.started(page, MeasureResultActivity.class);
        assertTrue(result.getStringExtra("lookUpAngle"), result.getStringExtra("lookUpAngle").startsWith("120.0"));
        assertEquals("3.2", result.getStringExtra("measureHeight"));
    }
}
