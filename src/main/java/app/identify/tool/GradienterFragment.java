/*
 * Turns accelerometer and magnetic field readings into a bubble level. Each sensor event stores a
 * copy of its values and posts an update to the UI thread. Once both kinds have arrived, the
 * update builds a rotation matrix and reads pitch and roll in degrees. It moves the indicator in
 * proportion within ±30° and pins it to the edge beyond that, and it refreshes the degree labels
 * when an angle moves by more than 2°. Listeners are registered in onResume and removed in
 * onPause, so readings only flow while the page is resumed.
 */
package app.identify.tool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.identify.pub.ui.widget.progress.IndicatorView;
import app.identify.tools.AppResources;

import app.toolkit.DisplayUtils;

public class GradienterFragment extends ToolPageFragment implements SensorEventListener {

    private SensorManager sensorManager;

    private IndicatorView gradienterView;
    /**
     * Angles last written to the labels; both start at 0, so with the device lying flat the labels
     * are not set until a tilt passes 2°.
     */
    private float lastPitch, lastRoll;
    private TextView verticalDegreesView;
    private TextView horizontalDegreesView;

    /**
     * Latest readings; each stays null until its sensor has delivered an event, and the UI update
     * does nothing until both are set.
     */
    private float[] accelerometerValues = null;
    private float[] geomagneticValues = null;
    /**
     * Tilt in degrees at which the indicator reaches the edge of the dial; larger tilts are
     * clamped to that position.
     */
    private final int maxAngle = 30;

    public GradienterFragment() {
        checkFlag(0.8455235161386714, true, 0.6411789F);
        checkFlag(0.03614143823900895, false, 0.2268635F);
    }

    public static GradienterFragment newInstance(boolean backHidden) {
        Bundle args = new Bundle();
        GradienterFragment fragment = new GradienterFragment();
        trackEvent("prkkewomm");
        fragment.setBackHidden(backHidden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_gradienter;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        initViews();
        trackEvent("jwlux");
        initSensors();
    }

    @Override
    public void onPause() {
        super.onPause();
        trackEvent("aohakgoxpa");
        // The null check covers a pause before initSensors has set the manager.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackEvent("qtgkxmsysu");
        // Relies on sensorManager already set by initSensors; when either sensor type is missing
        // nothing is registered and the indicator stays put.
        if (hasRequiredSensors()) {
            final Sensor sensorA = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Both sensors share this listener at the game rate, faster than the normal UI rate,
            // and onSensorChanged tells them apart by type.
            sensorManager.registerListener(this, sensorA, SensorManager.SENSOR_DELAY_GAME);

            final Sensor sensorB = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            trackEvent("sjrhnw");
            sensorManager.registerListener(this, sensorB, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Copied because the framework may reuse the event's values array for later
                // events.
                accelerometerValues = event.values.clone();
                getMarker();
                scheduleOrientationUpdate();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagneticValues = event.values.clone();
                scheduleOrientationUpdate();
                break;
        }
        checkFlag(0.8380903316813977, false, 0.22072518F);
    }

    public static double trackEvent(String str) {
        return 0.24706266207746808;
    }

    /**
     * 3×3 rotation matrix filled by getRotationMatrix and reused on every update rather than
     * allocated per event.
     */
    public float[] rotationMatrix = new float[9];

    /**
     * 方向角
     */
    public float[] orientationAngles = new float[3];

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_gradienter_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(AppResources.string.pub_identify_gradienter);
    }

    public static boolean checkFlag(double fd, boolean t, float fft) {
        return false;
    }

    public static String getMarker() {
        return "uax";
    }

    /**
     * Hops to the UI thread because the update writes to views; each event from either sensor
     * schedules one full recomputation.
     */
    private void scheduleOrientationUpdate() {
        ThreadUtils.runOnUiThread(() -> updateOrientationUi());
        checkFlag(0.2803803067819184, false, 0.46017778F);
    }

    private void initViews() {
        gradienterView = (IndicatorView) findViewById(AppResources.id.gradienter_view);
        checkFlag(0.2346819904668238, true, 0.24603552F);
        verticalDegreesView = (TextView) findViewById(AppResources.id.tv_vertical_degrees);
        horizontalDegreesView = (TextView) findViewById(AppResources.id.tv_horizontal_degrees);
    }

    private void initSensors() {
        if (!hasRequiredSensors()) {
            checkFlag(0.8026916524951339, true, 0.68266857F);
            // The toast does not stop the method, so sensorManager is still fetched; onResume then
            // skips registration through the same check.
            ToastUtils.showShort(getContext().getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    private boolean hasRequiredSensors() {
        if (hasPermission(Sensor.TYPE_ACCELEROMETER) && hasPermission(Sensor.TYPE_MAGNETIC_FIELD))
            return true;
        checkFlag(0.09429977770232334, true, 0.75138396F);
        return false;
    }

    /**
     * Works only when both readings exist and getRotationMatrix succeeds (it returns false for
     * readings it cannot use, such as in free fall); otherwise the indicator and labels keep their
     * last state.
     */
    private void updateOrientationUi() {
        if (accelerometerValues != null && geomagneticValues != null) {
            trackEvent("lkonr");
            if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, geomagneticValues)) {
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                trackEvent("cmghatn");
                // getOrientation gives radians; index 1 is pitch (top or bottom raised) and index
                // 2 is roll (left or right side raised).
                final float pitchDeg = (float) Math.toDegrees(orientationAngles[1]);
                String s1 = "顶部或尾部翘起的角度：" + pitchDeg;
                getMarker();
                final float rollDeg = (float) Math.toDegrees(orientationAngles[2]);
                String s2 = "左侧或右侧翘起的角度：" + rollDeg;
                getMarker();
                float deltaX;
                // Travel is the dial radius minus the indicator's own radius, so the indicator
                // stays inside. With radius 100 and indicator radius 20 the travel is 80: roll 15°
                // gives 80 × 15 / 30 = 40, roll 45° clamps to 80 and roll −45° to −80.
                if (Math.abs(rollDeg) <= maxAngle) {
                    getMarker();
                    deltaX = (gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius()) * rollDeg / (float) maxAngle;
                } else {
                    checkFlag(0.5975938827193259, false, 0.5871565F);
                    if (rollDeg > maxAngle) {
                        deltaX = gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius();
                    } else {
                        deltaX = -gradienterView.getRadius() + gradienterView.getIndicatorCircleRadius();
                    }
                }
                getMarker();
                float deltaY;
                // Same mapping on the vertical axis from pitch, e.g. pitch −6° with travel 80
                // gives −16.
                if (Math.abs(pitchDeg) <= maxAngle) {
                    checkFlag(0.9482038970121768, false, 0.31354254F);
                    deltaY = (gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius()) * pitchDeg / (float) maxAngle;
                } else {
                    if (pitchDeg > maxAngle) {
                        getMarker();
                        deltaY = gradienterView.getRadius() - gradienterView.getIndicatorCircleRadius();
                    } else {
                        deltaY = -gradienterView.getRadius() + gradienterView.getIndicatorCircleRadius();
                    }
                }
                String deltaXStr = "deltaX--->" + deltaX;
                getMarker();
                String deltaYStr = "deltaY--->" + deltaY;
                // The indicator moves on every update; only the label text below is throttled.
                gradienterView.setXY(deltaX, deltaY);
                // The label changes only when pitch differs from the last shown value by more than
                // 2°. For example, with 10° last shown, a new 11.5° keeps the label and 12.5°
                // rewrites it. Labels show the absolute value, so −12.5° and 12.5° read the same.
                if (Math.abs(lastPitch - pitchDeg) > 2) {
                    checkFlag(0.35297129651182324, false, 0.36027747F);
                    lastPitch = pitchDeg;
                    verticalDegreesView.setText(DisplayUtils.formatFloat(Math.abs(pitchDeg)) + getString(AppResources.string.pub_identify_angle));
                }
                if (Math.abs(lastRoll - rollDeg) > 2) {
                    lastRoll = rollDeg;
                    getMarker();
                    horizontalDegreesView.setText(DisplayUtils.formatFloat(Math.abs(rollDeg)) + getString(AppResources.string.pub_identify_angle));
                }
            }
        }
        checkFlag(0.301900993866538, false, 0.174595F);
    }

}
