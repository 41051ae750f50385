/*
 * Shows a compass: accelerometer and magnetic-field readings are smoothed, turned into a heading
 * in degrees, and used to rotate the needle and print the angle with an eight-way direction name.
 * The sensor listeners are registered in onResume and removed in onPause, so readings only arrive
 * while the page is resumed. onCreateView either starts a one-shot location request or shows the
 * permission dialog. A fix is reverse-geocoded on an IO thread, and the province and city are
 * shown. The authorize view reopens the dialog after a refusal.
 */
package app.identify.tool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.Locale;

import app.callback3.Callback2;
import com.app.core.feature.tools.ui.LocationPermissionDialog;
import app.tools.identify.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 指南针
 */
public class CompassFragment extends ToolPageFragment implements SensorEventListener {

    private ImageView compassNeedle;

    private TextView dataView;

    private TextView locationView;

    private TextView authorizeView;

    private SensorManager sensorManager;

    private LocationManager locationManager;

    /**
     * Smoothed accelerometer vector, starting at zero and written only in onSensorChanged.
     */
    private float[] gravity = new float[3];

    private float[] geomagnetic = new float[3];

    /**
     * Latest heading in degrees, from 0 up to but not including 360.
     */
    private float azimuth = 0;

    /**
     * Heading the needle was last animated to, used as the start angle of the next rotation.
     */
    private float lastAzimuth = 0;

    private LocationPermissionDialog permissionFragment;

    /**
     * Kept so the listener can be removed before a new request and in onDestroy.
     */
    private LocationListener locationListener;

    public static CompassFragment newInstance(boolean backHidden) {
        Bundle args = new Bundle();
        CompassFragment fragment = new CompassFragment();
        fragment.setBackHidden(backHidden);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_activity_compass;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        setClickListeners();
        initLocation();
    }

    private void bindViews() {
        compassNeedle = findViewById(AppResources.id.iv_compass_needle);
        dataView = findViewById(AppResources.id.tv_data);
        locationView = findViewById(AppResources.id.tv_location);
        authorizeView = findViewById(AppResources.id.tv_authorize);
    }

    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(authorizeView, this::onAuthorizeClick);
    }

    private void initLocation() {
        if (!hasSensorPermission()) {
            ToastUtils.showShort(getContext().getString(AppResources.string.pub_identify_sensor_unable_toast));
        }

        // 初始化传感器
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // 初始化定位管理器
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Updates start directly only when fine location is granted and GPS is enabled; missing
        // either one opens the dialog.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestLocationPermission();
            if (!this.backHidden) {
                authorizeView.setVisibility(View.VISIBLE);
            }
        } else {
            startLocationUpdates(); // 直接更新位置
        }
    }

    private void onAuthorizeClick() {
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        if (permissionFragment == null) {
            permissionFragment = new LocationPermissionDialog();
        }
        // The callback is replaced on each call. A grant starts updates and hides the authorize
        // view; a refusal shows it unless backHidden is set.
        permissionFragment.setCallback(new Callback2() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    startLocationUpdates();
                    authorizeView.setVisibility(View.INVISIBLE);
                } else {
                    if (!backHidden) {
                        authorizeView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Showing is skipped when the fragment is detached, the child manager is destroyed, or the
        // dialog is already up, so repeated taps don't stack dialogs.
        if (this.isAdded() && !getChildFragmentManager().isDestroyed()
                && !permissionFragment.isAdded()) {
            permissionFragment.showWithClassName(getChildFragmentManager());
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Removes any earlier listener, so only one request is active at a time.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        List<String> providers = locationManager.getProviders(true);
        String provider = "";
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        // Only enabled providers count. When both are enabled, network wins because it is checked
        // last.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        // With neither provider enabled, no request is made and the location text stays unchanged.
        if (provider.isEmpty()) {
            return;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                if (location != null) {
                    location.getLatitude();
                    location.getLongitude();
                    resolveAddress(location);
                }
                // Unregisters after the first fix, so each call yields at most one address lookup.
                locationManager.removeUpdates(this);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {

            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {

            }
        };
        locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
    }

    private void resolveAddress(Location location) {
        if (location != null) {
            // Geocoding may block on the network, so it runs off the main thread; onSuccess and
            // onFail update the UI.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<Address>>() {
                @Override
                public List<Address> doInBackground() throws Throwable {
                    Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
                    return geocoder.getFromLocation(location.getLatitude(),
                            location.getLongitude(), 1);
                }

                @Override
                public void onSuccess(List<Address> result) {
                    if (result != null && result.size() > 0) {
                        Address address = result.get(0);
                        if (address != null) {
                            String addressStr = "address--->" + address.toString();
                            String province = address.getAdminArea();
                            String locality = address.getLocality();//城市
                            // Shows province then city when both exist, otherwise whichever
                            // exists. If the province is empty, the city is set as is, even when
                            // it is also empty.
                            if (!StringUtils.isEmpty(province) && !StringUtils.isEmpty(locality)) {
                                locationView.setText(province + locality);
                            } else if (StringUtils.isEmpty(province)) {
                                locationView.setText(locality);//城市名
                            } else if (StringUtils.isEmpty(locality)) {
                                locationView.setText(province);
                            }
                            return;
                        }
                    }
                    // Reached when the geocoder returns null, an empty list or a null first entry.
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_get_location_fail));
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    ToastUtils.showShort(getResources().getString(AppResources.string.pub_identify_get_location_fail));
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The location listener is not touched here; onDestroy removes it.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasSensorPermission()) {
            //获取加速重力传感器
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);

            //获取磁场传感器
            Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void onDestroy() {
        // Removes a listener that never got a fix, so it does not outlive the fragment.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 传感器数值发生改变时调用
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event updates only its own sensor's vector, and then the heading is recomputed from
        // both vectors.
        synchronized (this) {
            //加速重力传感器
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                //0.97系数用于降噪
                gravity[0] = 0.97F * gravity[0] + (1 - 0.97F) * event.values[0];
                // Each event moves the value 3% toward the reading. From 0 with a steady 9.8, one
                // event gives 0.294, and about 23 events pass half of 9.8.
                gravity[1] = 0.97F * gravity[1] + (1 - 0.97F) * event.values[1];
                gravity[2] = 0.97F * gravity[2] + (1 - 0.97F) * event.values[2];
            }

            //地磁场传感器
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                //0.97系数用于降噪
                geomagnetic[0] = 0.97F * geomagnetic[0] + (1 - 0.97F) * event.values[0];
                geomagnetic[1] = 0.97F * geomagnetic[1] + (1 - 0.97F) * event.values[1];
                geomagnetic[2] = 0.97F * geomagnetic[2] + (1 - 0.97F) * event.values[2];
            }

            float[] r = new float[9];
            float[] i = new float[9];
            //根据加速度传感器和地磁场传感器
            //可算出夹角的大概信息
            boolean success = SensorManager.getRotationMatrix(r, i, gravity, geomagnetic);
            // getRotationMatrix fails when gravity is too weak, as in the first events while the
            // filtered vector is near zero; the needle then stays put.
            if (success) {//成功计算出夹角的大概信息
                float[] values = new float[3];
                SensorManager.getOrientation(r, values);
                // getOrientation gives radians from -π to π, so degrees run from -180 to 180.
                // Adding 360 and taking the remainder maps -90 to 270 and leaves 45 as 45.
                azimuth = (float) Math.toDegrees(values[0]); // 计算角度数
                azimuth = (azimuth + 360) % 360; //修正一下这个角度
                //切到主线程更新指针
                ThreadUtils.runOnUiThread(this::onAzimuthUpdated);
            }
        }
    }

    private void onAzimuthUpdated() {
        rotateNeedle();
    }

    /**
     * The end angle adds (azimuth - lastAzimuth + 540) % 360 - 180, which lies between -180 and
     * 180, so the needle takes the shorter way round. From 350 to 10 this gives 20, so the needle
     * turns to 370 instead of 340 degrees back. The extra 540 keeps the operand of % positive.
     */
    private void rotateNeedle() {
        //在指定的时间里完成某个旋转
        Animation rotateAnim = new RotateAnimation(lastAzimuth,
                lastAzimuth + (azimuth - lastAzimuth + 540) % 360 - 180,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // The normalized heading is stored rather than the end angle, so a needle shown at 370
        // next starts from 10, which is the same position.
        lastAzimuth = azimuth;

        // The int cast truncates, so 359.8 shows as 359.
        dataView.setText((int) azimuth + getString(AppResources.string.pub_identify_angle) + getDirectionText());

        rotateAnim.setDuration(200);
        rotateAnim.setRepeatCount(0);//指定旋转的次数
        rotateAnim.setFillAfter(true);//设置是否保留动画结束状态
        //添加动画到框上
        compassNeedle.startAnimation(rotateAnim);
    }

    private boolean hasSensorPermission() {
        if (hasPermission(Sensor.TYPE_ACCELEROMETER) && hasPermission(Sensor.TYPE_MAGNETIC_FIELD)) {
            return true;
        }
        return false;
    }

    /**
     * Cardinal sectors are 30 degrees wide, centred on 0, 90, 180 and 270, and include their
     * edges; the diagonals fill the gaps. For example, 105 gives east and 106 gives southeast.
     */
    private String getDirectionText() {
        String direction = null;

        if (azimuth <= 15 || azimuth >= 345) {
            direction = "北";
        } else if (15 < azimuth && azimuth < 75) {
            direction = "东北";
        } else if (75 <= azimuth && azimuth <= 105) {
            direction = "东";
        } else if (105 < azimuth && azimuth < 165) {
            direction = "东南";
        } else if (165 <= azimuth && azimuth <= 195) {
            direction = "南";
        } else if (195 < azimuth && azimuth < 255) {
            direction = "西南";
        } else if (255 <= azimuth && azimuth <= 285) {
            direction = "西";
        } else if (285 < azimuth && azimuth < 345) {
            direction = "西北";
        }
        return direction;
    }

    @Override
    public String getInstructionContent() {
        return getString(AppResources.string.pub_identify_compass_instruction_content);
    }

    @Override
    public String getTitle() {
        return getString(AppResources.string.pub_identify_compass);
    }
}
