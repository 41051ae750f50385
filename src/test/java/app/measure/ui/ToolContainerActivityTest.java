package app.measure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.os.Vibrator;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

import app.location.LocationAndCalendarHelpersTest;
import app.toolkit.DisplayUtils;
import com.app.core.feature.tools.ui.ToolInstructionsDialog;
import app.tools.ToolsTestServices;
import app.tools.identify.AppResources;

/**
 * The measuring tools in their container page, fed by the device's sensors.
 *
 * The tool pages look the sensor service up by a name the code hides (it reads as ""), so the
 * test hands the device's sensor service to the page under that name.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolContainerActivityTest {

    private SensorManager sensors;

    private ToolContainerActivity open(int toolType, int... sensorTypes) {
        Application app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (int type : sensorTypes) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        ActivityController<ToolContainerActivity> controller = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent(app, ToolContainerActivity.class).putExtra("toolType", toolType)).create();
        ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext())).setSystemService("", sensors);
        return controller.start().postCreate(null).resume().visible().get();
    }

    private void send(int type, float... values) {
        ShadowSensorManager shadow = shadowOf(sensors);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
    }

    /** The microphone: its loudest amplitude since the last reading. */
    @Implements(MediaRecorder.class)
    public static class LoudMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            return 1000;
        }
    }

    @Test
    @Config(shadows = LoudMicrophone.class)
    public void decibelMeterShowsTheMicrophoneLevel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ToolContainerActivity activity = open(5);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // 20 * log10(1000)
        assertEquals("60dB", ((TextView) activity.findViewById(AppResources.id.tv_decibel_value)).getText().toString());
        assertEquals("环境聒噪\n耳朵难受", ((TextView) activity.findViewById(AppResources.id.tv_status)).getText().toString());
    }

    @Test
    @Config(shadows = LocationAndCalendarHelpersTest.GuangzhouGeocoder.class)
    public void compassPointsWithTheSensorsAndShowsWhereYouAre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        ToolContainerActivity activity = open(3, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        TextView heading = activity.findViewById(AppResources.id.tv_data);
        // lying flat; the field's horizontal part points to the phone's top: heading north
        for (int i = 0; i < 150; i++) {
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
            send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);
        }
        assertTrue(heading.getText().toString(), heading.getText().toString().startsWith("0"));
        assertTrue(heading.getText().toString().endsWith("北"));
        // the field now points to the phone's left: the top of the phone faces east
        for (int i = 0; i < 300; i++) {
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
            send(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f);
        }
        assertTrue(heading.getText().toString(), heading.getText().toString().endsWith("东"));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.129);
        fix.setLongitude(113.264);
        shadowOf(locations).simulateLocation(fix);
        TextView where = activity.findViewById(AppResources.id.tv_location);
        ToolsTestServices.await(() -> where.getText().length() > 0);
        assertEquals("广东省广州市", where.getText().toString());
    }

    private String text(ToolContainerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gradienterShowsTheTilt() {
        ToolContainerActivity activity = open(4, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        // the left side raised by 10 degrees
        double roll = Math.toRadians(10);
        send(Sensor.TYPE_ACCELEROMETER, (float) (-9.81 * Math.sin(roll)), 0f, (float) (9.81 * Math.cos(roll)));
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f);
        ShadowLooper.idleMainLooper();
        assertEquals("10°", text(activity, AppResources.id.tv_horizontal_degrees));
    }

    @Test
    public void lightMeterShowsTheLux() {
        ToolContainerActivity activity = open(6, Sensor.TYPE_LIGHT);
        send(Sensor.TYPE_LIGHT, 123.9f);
        assertEquals("123Lux", text(activity, AppResources.id.tv_value));
        // the instructions button shows the tool's instructions
        activity.findViewById(AppResources.id.iv_instructions).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().stream().anyMatch(f -> f instanceof ToolInstructionsDialog));
    }

    @Test
    public void metalDetectorVibratesAboveTheWarnValue() {
        ToolContainerActivity activity = open(7, Sensor.TYPE_MAGNETIC_FIELD);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        send(Sensor.TYPE_MAGNETIC_FIELD, 20f, 45f, -30f);
        ShadowLooper.idleMainLooper();
        assertEquals("45ut", text(activity, AppResources.id.tv_value));
        assertFalse(shadowOf(vibrator).isVibrating());
        // a lower warn value: the same field now sets the alarm off
        ((EditText) activity.findViewById(AppResources.id.et_warn_value)).setText("40");
        activity.findViewById(AppResources.id.tv_setting).performClick();
        send(Sensor.TYPE_MAGNETIC_FIELD, 20f, 45f, -30f);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void accelerationShowsEachAxisAndTheLargest() {
        ToolContainerActivity activity = open(8, Sensor.TYPE_ACCELEROMETER);
        send(Sensor.TYPE_ACCELEROMETER, -3f, 0.1f, 9f);
        assertEquals(DisplayUtils.formatFloat(9f), text(activity, AppResources.id.tv_value));
        assertEquals(DisplayUtils.formatFloat(3f), text(activity, AppResources.id.tv_x_acceleration));
        assertEquals(DisplayUtils.formatFloat(9f), text(activity, AppResources.id.tv_z_acceleration));
    }

    @Test
    public void plumbLineLeansWithThePhone() {
        ToolContainerActivity activity = open(9, Sensor.TYPE_ROTATION_VECTOR);
        // upright, turned 30 degrees about the axis out of the screen
        float r = (float) Math.sqrt(0.5), c = (float) Math.cos(Math.toRadians(15)), s = (float) Math.sin(Math.toRadians(15));
        send(Sensor.TYPE_ROTATION_VECTOR, r * c, -r * s, r * s, r * c);
        assertTrue(text(activity, AppResources.id.tv_value), text(activity, AppResources.id.tv_value).startsWith("-30"));
        assertTrue(text(activity, AppResources.id.tv_value).endsWith("°"));
        assertEquals(30f, activity.findViewById(AppResources.id.plumb_line_view).getRotation(), 1f);
    }

    /** The device's cameras: a back one (id 0) and a front one (id 1); the last one opened is kept. */
    @Implements(Camera.class)
    public static class Cameras extends ShadowCamera {
        public static Camera last;

        public static void install() {
            for (int id = 0; id < 2; id++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                info.facing = id;
                ShadowCamera.addCameraInfo(id, info);
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }

        @Implementation
        protected static Camera open(int id) {
            return last = ShadowCamera.open(id);
        }
    }

    @Test
    @Config(shadows = Cameras.class)
    public void magnifierPreviewsWhileInFront() {
        Cameras.install();
        ActivityController<ToolContainerActivity> page = Robolectric.buildActivity(ToolContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToolContainerActivity.class).putExtra("toolType", 11)).setup();
        assertEquals(View.GONE, page.get().findViewById(AppResources.id.tv_authorize).getVisibility());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(Cameras.last).isPreviewing());
        page.pause();
        assertTrue(shadowOf(Cameras.last).isReleased());
    }
}
