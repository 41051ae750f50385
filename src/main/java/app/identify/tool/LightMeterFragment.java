/*
 * Reads the ambient light sensor and shows each reading as whole lux in text and as a value on a
 * circular progress view. On view creation it binds both views and gets the SensorManager, showing
 * a toast when hasPermission is false for the light type. The listener is registered in onResume
 * at SENSOR_DELAY_NORMAL and removed in onPause. Unlike the acceleration page, every event redraws
 * both views with no change threshold.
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
import app.identify.pub.ui.widget.progress.CircleProgressView;

public class LightMeterFragment extends ToolPageFragment implements SensorEventListener {

    private SensorManager sensorManager;
    private CircleProgressView lightMeter;
    private TextView valueText;

    /**
     * Keeps the manager even when the check fails, so onPause can unregister unconditionally.
     */
    private void setupSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (!hasPermission(Sensor.TYPE_LIGHT)) {
            ToastUtils.showShort(getString(R.string.pub_identify_sensor_unable_toast));
        }
    }

    /**
     * 创建Fragment实例
     * @param isBackHidden 是否隐藏返回按钮
     * @return Fragment实例
     */
    public static LightMeterFragment newInstance(boolean isBackHidden) {
        Bundle args = new Bundle();
        LightMeterFragment fragment = new LightMeterFragment();
        fragment.setBackHidden(isBackHidden);
        fragment.setArguments(args);
        return fragment;
    }

    private void findViews() {
        lightMeter = findViewById(R.id.lumeter_view);
        valueText = findViewById(R.id.tv_value);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_activity_lumeter;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        findViews();
        setupSensor();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume so light events stop arriving while the page is not in the
        // foreground.
        if (null != sensorManager)
            sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same check as setupSensor; when it fails no listener is registered and both
        // views keep their layout defaults.
        if (hasPermission(Sensor.TYPE_LIGHT)) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        switch (sensorType) {
            case Sensor.TYPE_LIGHT:
                // values[0] holds the illuminance in lux for this sensor type.
                float[] light = event.values;
                float lightValue = light[0];

                // The cast truncates instead of rounding: 123.7 is shown as "123Lux", while the
                // progress view below gets the full 123.7.
                valueText.setText((int) lightValue + "Lux");
                lightMeter.setCurrentValue(lightValue);

                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public String getTitle() {
        return getString(R.string.pub_identify_lumeter);
    }

    @Override
    public String getInstructionContent() {
        return getString(R.string.pub_identify_lumeter_instruction_content);
    }
}
