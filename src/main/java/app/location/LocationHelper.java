/*
 * Wraps Android location access in one shared instance: it checks whether GPS or network location
 * is on, asks for location permission from an activity or fragment, opens the system location
 * settings screen, and turns a device position into a one-line address string. getCurrentAddress
 * first checks permission and enabled providers. It then tries the last known fix, and if that
 * gives no address it registers a listener that reverse-geocodes later fixes on background
 * threads. Each successful lookup stores the address under the preference key
 * first_location_address and pushes it into a LiveData, so callers of observeAddress get addresses
 * that arrive after getCurrentAddress has returned.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;
import java.util.Locale;

import app.ads.ToastHelper;

import vch.qqf.common.utils.QfqPreferencesUtil;

public class LocationHelper {

    /**
     * Created eagerly; resolveAddress always publishes through getInstance(), so observers must
     * register on this instance to see geocoded addresses.
     */
    private static final LocationHelper instance = new LocationHelper();
    /**
     * Built by the first getCurrentAddress call that finds no address, then reused for every later
     * update registration; it unregisters itself once an address is stored or resolved.
     */
    private LocationListener locationListener;
    /**
     * Starts true and is cleared by whichever request method runs first.
     */
    private boolean 标记_只请求允许 = true; // 标记
    /**
     * Serializes the listener's background threads, so only one at a time reads the stored address
     * and geocodes.
     */
    private Object lock = new Object();
    /**
     * Holds the latest address string; it is written from any thread through setAddress and read
     * through observeAddress.
     */
    private MutableLiveData<String> addressLiveData = new MutableLiveData<>();


    public static LocationHelper getInstance() {
        return instance;
    }
    /**
     * Returns true when either the GPS or the network provider is enabled, and false when the
     * location service is unavailable; it does not look at permission.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // 检查GPS或网络定位是否可用
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


        return isGpsEnabled || isNetworkEnabled;
    }
    /**
     * Only builds the intent for the system location settings screen; the caller must start it.
     */
    public Intent createLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
    public boolean hasLocationPermission(Context context) {
        // Below Android M, permission counts as granted. On M and above, a null context returns
        // false, and either fine or coarse location counts.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null &&
                        (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED));
    }
    // Tells the callback, if any, whether location is granted now, when nothing is requested.
    private void reportPermissionState(Context context, PermissionUtils.SimpleCallback callback) {
        if (callback != null) {
            if (hasLocationPermission(context)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
    public void requestLocationPermission(Activity activity, int requestCode, PermissionUtils.SimpleCallback callback) {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // The first call on the shared instance always requests and clears 标记_只请求允许, and all three
        // request methods share that flag. Later calls request again only when the system reports
        // that a rationale should be shown for fine location; otherwise nothing is requested and
        // the callback reports the current permission state.
        if (标记_只请求允许) {
            标记_只请求允许 = false;
            PermissionUtils.permission("LOCATION")
                    .callback(callback)
                    .request();
        } else {
            // Rationale is asked for fine location only; the platform returns false once the
            // permission is granted or permanently denied, and in that case only the current state
            // is reported.
            if (activity.shouldShowRequestPermissionRationale(permissions[0])) {
                // 用户之前拒绝了权限，可以展示解释对话框
                PermissionUtils.permission("LOCATION")
                        .callback(callback)
                        .request();
            } else {
                reportPermissionState(activity, callback);
            }
        }
    }
    /**
     * Same flow as requestLocationPermission, but the rationale comes from the fragment and the
     * state check uses fragment.getContext(), which is null for a detached fragment.
     */
    public void requestLocationPermissionFromFragment(Fragment fragment, int requestCode, PermissionUtils.SimpleCallback callback) {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if (标记_只请求允许) {
            标记_只请求允许 = false;
            PermissionUtils.permission("LOCATION")
                    .callback(callback)
                    .request();
        } else {
            if (fragment.shouldShowRequestPermissionRationale(permissions[0])) {
                // 用户之前拒绝了权限，可以展示解释对话框
                PermissionUtils.permission("LOCATION")
                        .callback(callback)
                        .request();
            } else {
                reportPermissionState(fragment.getContext(), callback);
            }
        }
    }
    /**
     * Uses the platform dialog directly, so the outcome arrives in the activity's
     * onRequestPermissionsResult with requestCode; when no request is made, nothing is reported at
     * all.
     */
    public void requestLocationPermissionCompat(Activity activity, int requestCode) {
        String[] permissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
        if (标记_只请求允许) {
            标记_只请求允许 = false;
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            if (activity.shouldShowRequestPermissionRationale(permissions[0])) {
                // 用户之前拒绝了权限，可以展示解释对话框
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
    }
    /**
     * Returns an address, the marker NO_PERMISSION or NO_GPS, or an empty string; on empty,
     * location updates have been requested and the address arrives later through the LiveData.
     */
    @SuppressLint("MissingPermission")
    public String getCurrentAddress(Context context) {
        // 1. 检查权限
        if (!hasLocationPermission(context)) {
            return "NO_PERMISSION";
        }
        // 2. 检查定位服务是否可用
        if (!isLocationEnabled(context)) {
            return "NO_GPS";
        }
        // 3. 使用LocationManager获取位置
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 4. 选择定位方式，优先GPS，其次网络定位
        String bestProvider = "";
        // getProviders(true) lists only enabled providers; GPS wins over network, and if neither
        // is listed bestProvider stays empty and no last fix is read.
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            bestProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            bestProvider = LocationManager.NETWORK_PROVIDER;
        }

        Location location = null;
        if (!TextUtils.isEmpty(bestProvider)) {
            location = locationManager.getLastKnownLocation(bestProvider);
        }
        // A cached fix is geocoded at once; an empty result, from no fix or a failed lookup,
        // starts the update path below.
        String 坐标 = location == null ? "" : resolveAddress(context, location);
        if (TextUtils.isEmpty(坐标)) {
            ToastHelper.show(context, "位置信息获取中");
            if (locationListener == null) {
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Geocoding can block, so each fix is handled on a new thread; fixes one
                        // second apart can start several threads.
                        new Thread(() -> {
                        try {
                            // Checked outside the lock and again inside it, so a thread that
                            // waited while another stored the address does not geocode again.
                            if (TextUtils.isEmpty(QfqPreferencesUtil.getString(context, "first_location_address"))) {
                                synchronized (lock) {

                                    String address = QfqPreferencesUtil.getString(context, "first_location_address");
                                    if (TextUtils.isEmpty(address)) {
                                        address = resolveAddress(context, location);
                                    }

                                    // Updates stop only when an address exists; a failed lookup
                                    // leaves the listener registered, so the next fix retries.
                                    if (!TextUtils.isEmpty(address) &&
                                            locationManager != null &&
                                            locationListener != null) {
                                        locationManager.removeUpdates(locationListener);
                                    }
                                }
                            }else
                            if(locationManager != null &&
                                    locationListener != null){
                                // With an address already stored, it is republished to observers
                                // and updates stop without a new lookup.
                                setAddress(QfqPreferencesUtil.getString(context, "first_location_address"));
                                locationManager.removeUpdates(locationListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        }).start();
                    }
                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {}
                    @Override
                    public void onProviderEnabled(String provider) {}
                    @Override
                    public void onProviderDisabled(String provider) {}
                };
            }
            // Asks for a fix at least every 1000 ms with no minimum distance; callbacks go to the
            // calling thread's Looper, so the calling thread needs one.
            locationManager.requestLocationUpdates(
                    bestProvider,
                    1000,
                    0,
                    locationListener
            );
            location = locationManager.getLastKnownLocation(bestProvider);
        }
        // Second attempt, made only when the first lookup gave nothing and a fix is now present;
        // the returned value can still be empty.
        if (location != null && TextUtils.isEmpty(坐标)) {
            坐标 = resolveAddress(context, location);
            String 坐标文本 = "2纬度：" + location.getLatitude() + "经度：" + location.getLongitude();
        }
        return 坐标;
    }
    /**
     * Reverse-geocodes to at most one result, using Locale.CHINA names; returns empty for a null
     * location, no results, a missing country name or any exception.
     */
    private String resolveAddress(Context context, Location location) {
        String address = "";
        if (location != null) {
            try {
                // 使用Geocoder获取地址
                Geocoder geocoder = new Geocoder(context, Locale.CHINA);
                List<Address> addresses = geocoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        1
                );

                if (addresses != null && addresses.size() > 0) {
                    Address addressObj = addresses.get(0);
                    if (addressObj != null && !TextUtils.isEmpty(addressObj.getCountryName())) {
                        // Example: country X, admin area A, empty locality, latitude 31.23456 and
                        // longitude 121.47 give "X,A,A|31.235,121.470", with the default locale's
                        // decimal separator.
                        address = String.format("%s,%s,%s|%.3f,%.3f",
                                addressObj.getCountryName(),
                                addressObj.getAdminArea(),
                                TextUtils.isEmpty(addressObj.getLocality())? addressObj.getAdminArea():
                                        addressObj.getLocality(),
                                location.getLatitude(),
                                location.getLongitude());
                        // Every successful lookup overwrites the stored address and publishes it,
                        // whichever caller started it.
                        QfqPreferencesUtil.putString(context, "first_location_address", address);
                        getInstance().setAddress(address);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return address;
    }
    /**
     * setValue is allowed only on the main thread; postValue delivers later on the main thread,
     * and of several quick posts only the last is delivered.
     */
    public void setAddress(String address) {
        // 切换到主线程设置LiveData值
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addressLiveData.setValue(address);
        } else {
            addressLiveData.postValue(address);
        }
    }
    //定位地址获取
    public void observeAddress(LifecycleOwner owner, Observer<String> observer) {
        // Observers follow owner's lifecycle and get the latest address when they become active,
        // if one was set.
        addressLiveData.observe(owner, observer);
    }
    public void removeAddressObservers(LifecycleOwner owner) {
        addressLiveData.removeObservers(owner);
    }
    public void openLocationSettingsForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The activity receives onActivityResult with requestCode when the user leaves the
        // settings screen.
        activity.startActivityForResult(intent, requestCode);
    }
    public void openLocationSettingsFromFragment(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.startActivityForResult(intent, requestCode);
    }

}
