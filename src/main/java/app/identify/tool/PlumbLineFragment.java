/*
 * Shows a camera preview behind a plumb line that turns against the device's roll, and prints the
 * roll as whole degrees. onCreateView gets the SensorManager and asks for camera permission.
 * onResume then starts the preview if permission is held and registers for rotation vector events.
 * onPause releases the camera and unregisters, so sensor and camera run only while the page is
 * resumed.
 */
package app.identify.tool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.idcard.camera.overlay.CameraView;
import app.toolbox.identify.ui.widget.view.PlumbLineView;
import app.toolbox.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Plumb-line fragment.
 */
public class PlumbLineFragment extends ToolPageFragment implements SensorEventListener {
    private ImageView zoomOutView;
    private ImageView zoomInView;
    private PlumbLineView plumbLineView;
    private TextView angleText;
    private CameraView cameraView;
    private TextView authorizeText;
    /**
     * Assigned in initSensors during onCreateView; onResume uses it without a null check, so
     * onCreateView must run first.
     */
    private SensorManager sensorManager;

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_plumb_line;
    }

    @Override
    public void onCreateView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        bindViews();
        bindListeners();
        initSensors();
    }

    private void bindViews() {
        cameraView = (CameraView) findViewById(AppResources.id.camera_view);
        zoomOutView = (ImageView) findViewById(AppResources.id.iv_zoom_out);
        zoomInView = (ImageView) findViewById(AppResources.id.iv_zoom_in);
        plumbLineView = (PlumbLineView) findViewById(AppResources.id.plumb_line_view);
        angleText = (TextView) findViewById(AppResources.id.tv_value);
        authorizeText = (TextView) findViewById(AppResources.id.tv_authorize);
    }

    private void bindListeners() {
        zoomOutView.setOnClickListener(this::onZoomOut);
        zoomInView.setOnClickListener(this::onZoomIn);
        QfqFunctionUtil.setClickEvent(authorizeText, this::onAuthorizeClick);
    }

    /**
     * The zoom-out button turns the camera preview off and zoom-in turns it back on, both through
     * setCameraEnabled.
     */
    private void onZoomOut(View view) {
        if (cameraView != null) {
            cameraView.setCameraEnabled(false);
        }
    }

    private void onZoomIn(View view) {
        if (cameraView != null) {
            cameraView.setCameraEnabled(true);
        }
    }

    private void onAuthorizeClick() {
        requestCameraPermission();
    }

    @Override
    public String getTitle() {
        return getString(AppResources.string.pub_identify_plumb_line);
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_plumb_line_instruction_content);
    }

    /**
     * A missing sensor only shows a toast; camera permission is still requested, so the preview
     * can still run without the angle readout.
     */
    private void initSensors() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (!hasPermission(Sensor.TYPE_ROTATION_VECTOR)) {
            ToastUtils.showShort(getString(AppResources.string.pub_identify_sensor_unable_toast));
        }
        requestCameraPermission();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // The rotation vector becomes a 4x4 matrix (16 floats). The remap keeps the device X
            // axis on world X and puts device Y on world Z, which suits a phone held upright.
            // getOrientation then gives azimuth, pitch and roll in radians, and only roll (index
            // 2) is used.
            float[] R = new float[16];
            SensorManager.getRotationMatrixFromVector(R, event.values);
            float[] remappedR = new float[16];
            SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedR);
            float[] values = new float[3];
            SensorManager.getOrientation(remappedR, values);
            // rad转角度
            for (int i = 0; i < values.length; i++) {
                values[i] = ((float) Math.toDegrees(values[i]));
            }
            // The view turns by the negative roll so the line keeps pointing down. The label
            // truncates toward zero, so 12.7 shows 12 and -3.9 shows -3.
            plumbLineView.setRotation(-values[2]);
            angleText.setText((int) values[2] + getString(AppResources.string.pub_identify_angle));
            String msg = "--->" + values[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview restarts only with camera permission; registering the listener here matches
        // the unregister in onPause.
        if (PermissionUtils.isGranted("CAMERA")) {
            if (cameraView != null) {
                cameraView.startPreview();
            }
        }
        if (hasPermission(Sensor.TYPE_ROTATION_VECTOR)) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.releaseCamera();
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Called at creation and when the authorize text is tapped; if permission is already held, the
     * prompt is hidden and no dialog is shown.
     */
    private void requestCameraPermission() {
        if (!PermissionUtils.isGranted("CAMERA")) {
            showCallbackDialog(this::onPermissionResult);
        } else {
            authorizeText.setVisibility(View.GONE);
        }
    }

    /**
     * A denial leaves the authorize text visible so the user can tap it to ask again. A grant
     * hides it and starts the preview at once instead of waiting for the next onResume.
     */
    private void onPermissionResult(boolean generated) {
        if (generated) {
            authorizeText.setVisibility(View.GONE);
            if (cameraView != null) {
                cameraView.startPreview();
            }
        } else {
            authorizeText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * hiddenBack goes to setBackHidden, not into the empty argument Bundle.
     */
    public static PlumbLineFragment newInstance(boolean hiddenBack) {
        Bundle args = new Bundle();
        PlumbLineFragment fragment = new PlumbLineFragment();
        fragment.setBackHidden(hiddenBack);
        fragment.setArguments(args);
        return fragment;
    }
}
