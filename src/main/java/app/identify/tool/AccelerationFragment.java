/*
 * Shows live accelerometer readings as per-axis magnitudes plus the largest of the three. On view
 * creation it binds the text views and gets the SensorManager, showing a toast when hasPermission
 * is false for the accelerometer. The listener is registered in onResume and removed in onPause,
 * so readings arrive only while the page is in the foreground. Each event updates a display only
 * when its value moves more than 0.2 from the last value shown.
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

import com.blankj.utilcode.util.ToastUtils;

import app.identify.tools.R;
import app.toolkit.DisplayUtils;

public class AccelerationFragment extends ToolPageFragment implements SensorEventListener {

    /**
     * Set in setupSensor during onCreateView; onResume calls it directly, so view creation has to
     * run before the first resume.
     */
    private SensorManager sensorManager;
    private TextView xText;
    private TextView yText;
    private TextView zText;
    private TextView maxText;

    /**
     * Last values written to the screen, not the latest readings. They start at 0, so an axis
     * whose magnitude stays at 0.2 or below never gets its text set.
     */
    private float lastX, lastY, lastZ;
    private float lastMax;

    /**
     * Fetches the sensor service even when the check fails, so onPause can always unregister; the
     * toast is the only feedback when the sensor cannot be used.
     */
    private void setupSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (!hasPermission(Sensor.TYPE_ACCELEROMETER)) {
            ToastUtils.showShort(getString(R.string.pub_identify_sensor_unable_toast));
        }
    }

    /**
     * 创建Fragment实例
     * @param isBackHidden 是否隐藏返回按钮
     * @return Fragment实例
     */
    public static AccelerationFragment newInstance(boolean isBackHidden) {
        // The Bundle is empty; the back-button flag is passed through setBackHidden, not through
        // the arguments.
        Bundle args = new Bundle();
        AccelerationFragment fragment = new AccelerationFragment();
        fragment.setBackHidden(isBackHidden);
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews() {
        maxText = findViewById(R.id.tv_value);
        xText = findViewById(R.id.tv_x_acceleration);
        yText = findViewById(R.id.tv_y_acceleration);
        zText = findViewById(R.id.tv_z_acceleration);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_acceleration;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        findViews();
        setupSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != sensorManager)
            sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same check as setupSensor, so the toast and the missing registration always go
        // together. SENSOR_DELAY_GAME asks for a faster rate than the light meter's
        // SENSOR_DELAY_NORMAL.
        if (hasPermission(Sensor.TYPE_ACCELEROMETER)) {
            Sensor sensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, sensor2, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                // Works on a copy of the values array instead of the array held by the event
                // object.
                float[] accelerometerValues = event.values.clone();
                try {
                    // Sign is dropped, so readings of (-3, 1, 9.8) become 3, 1 and 9.8, and the
                    // max shown is 9.8, the largest axis magnitude regardless of direction.
                    float x = Math.abs(accelerometerValues[0]);
                    float y = Math.abs(accelerometerValues[1]);
                    float z = Math.abs(accelerometerValues[2]);
                    float maxAcceleration = Math.max(Math.max(x, y), z);
                    // The 0.2 threshold cuts down redraws from jitter. With 9.8 on screen, a
                    // reading of 9.9 is skipped; a reading of 10.1 is shown and becomes the new
                    // reference.
                    if (Math.abs(maxAcceleration - lastMax) > 0.2f) {
                        lastMax = maxAcceleration;
                        maxText.setText(DisplayUtils.formatFloat(lastMax));
                    }
                    if (Math.abs(x - lastX) > 0.2f) {
                        lastX = x;
                        xText.setText(DisplayUtils.formatFloat(lastX));
                    }
                    if (Math.abs(y - lastY) > 0.2f) {
                        lastY = y;
                        yText.setText(DisplayUtils.formatFloat(lastY));
                    }
                    if (Math.abs(z - lastZ) > 0.2f) {
                        lastZ = z;
                        zText.setText(DisplayUtils.formatFloat(lastZ));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_acceleration);
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_acceleration_instruction_content);
    }
}
