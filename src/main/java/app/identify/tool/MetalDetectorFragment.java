/*
 * Shows magnetic field strength and vibrates while it exceeds a threshold the user can set. The
 * listener is registered in onResume and removed in onPause. Each reading is posted to the UI
 * thread, where the largest absolute axis value is shown and compared with warnValue. alarmActive
 * records whether vibration is running, so vibration starts and stops only when the threshold is
 * crossed.
 */
package app.identify.tool;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;

import app.tools.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测铁器
 */
public class MetalDetectorFragment extends ToolPageFragment implements SensorEventListener {

    private TextView valueView;

    private EditText warnInput;

    private TextView settingView;

    private SensorManager sensorManager;

    /**
     * Alarm threshold, kept between 1 and 1000 by saveWarnValue.
     */
    private float warnValue = 130;

    /**
     * True while a vibration started by updateMagnitude runs, which prevents a new vibrate call on
     * every high reading.
     */
    private boolean alarmActive = false;

    public static MetalDetectorFragment newInstance(boolean backHidden) {
        Bundle args = new Bundle();
        MetalDetectorFragment fragment = new MetalDetectorFragment();
        fragment.setBackHidden(backHidden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_metal_detector;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        setClickListeners();
        initSensor();
    }

    private void bindViews() {
        valueView = findViewById(AppResources.id.tv_value);
        warnInput = findViewById(AppResources.id.et_warn_value);
        settingView = findViewById(AppResources.id.tv_setting);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(settingView, this::saveWarnValue);
    }

    private void initSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Without the sensor only a toast appears; onResume then registers nothing.
        if (!hasPermission(Sensor.TYPE_MAGNETIC_FIELD)) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
    }

    /**
     * Empty or unparsable text gives 1. Decimals are truncated, so "2.7" gives 2. Values of zero
     * or below become 1, and values above 1000 become 1000, so "5000" saves 1000. The field is
     * then rewritten with the saved number.
     */
    private void saveWarnValue() {
        String valueStr = warnInput.getText().toString();
        int value = 1;
        if (!StringUtils.isEmpty(valueStr)) {
            try {
                value = (int) Double.parseDouble(valueStr);
            } catch (NumberFormatException e) {
                value = 1;
            }
        }
        if (value <= 0) {
            warnValue = 1;
        } else if (value > 1000) {
            warnValue = 1000;
        } else {
            warnValue = value;
        }
        warnInput.setText((int) warnValue + "");
        warnInput.clearFocus();
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // Resetting the flag lets the first high reading after resume start vibration again.
        VibrateUtils.cancel();
        alarmActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPermission(Sensor.TYPE_MAGNETIC_FIELD)) {
            //获取磁场传感器
            if (sensorManager != null) {
                Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Values are copied before posting because the framework may reuse the event's array.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            ThreadUtils.runOnUiThread(() -> updateMagnitude(x, y, z));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void updateMagnitude(float x0, float y0, float z0) {
        // The largest absolute component is taken, e.g. (40, -60, 25) gives 60.
        float maxMagnitude = Math.max(Math.max(Math.abs(x0), Math.abs(y0)), Math.abs(z0));
        valueView.setText((int) maxMagnitude + "ut");

        String maxMagnitudeStr = "max---->" + maxMagnitude;
        String warnValueStr = "warnValue---->" + warnValue;
        // The test is strictly greater, so a reading equal to the threshold counts as normal.
        if (maxMagnitude > warnValue) {
            valueView.setTextColor(Color.RED);
            if (!alarmActive) {
                alarmActive = true;
                // The very long duration keeps vibrating until a low reading or onPause cancels
                // it.
                VibrateUtils.vibrate(Integer.MAX_VALUE);
            }
        } else {
            valueView.setTextColor(getColorCompat(AppResources.color.pub_identify_ffffffff));
            if (alarmActive) {
                alarmActive = false;
                VibrateUtils.cancel();
            }
        }
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_metal_detector_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(AppResources.string.pub_identify_metal_detector);
    }
}
