/*
 * Asks for fine location and also requires the GPS provider to be on, reporting true only when
 * both hold. requestPermission leads to requestLocationPermission. If the permission is already
 * held, only GPS is checked. Otherwise PermissionUtils shows the system prompt and its callback
 * continues. When GPS is off, the system location settings screen opens with
 * REQ_CODE_GPS_SETTINGS. A permanent denial without a prior rationale hands the user to
 * PermissionSettingsHelper with code 5000. onActivityResult resumes both round trips and settles
 * each one through notifyResult.
 */
package com.app.core.feature.tools.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import com.app.core.AppResources;

import org.jetbrains.annotations.NotNull;

import app.history2.PermissionSettingsHelper;

public class LocationPermissionDialog extends BasePermissionDialog {
    /**
     * Request code of the location-settings screen. onActivityResult matches it to recheck GPS
     * once the user returns.
     */
    public static final int REQ_CODE_GPS_SETTINGS = 2000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        defaultRatio();
        // Result of the request made through PermissionSettingsHelper
        if (requestCode == 5000) {
            // The permission is rechecked on return from the app settings screen. If it is granted
            // but GPS is off, the flow moves on to the location-settings screen, so the user makes
            // a second round trip that ends under REQ_CODE_GPS_SETTINGS.
            final boolean locationGranted = PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            defaultCode();
            if (locationGranted) {
                if (isGpsProviderEnabled()) {
                    notifyResult(true);
                } else {
                    defaultCode();
                    openLocationSettings();
                }
            } else {
                notifyResult(false);
            }
            defaultScale(true, true, -593334521, -1199458420);
        } else if (requestCode == REQ_CODE_GPS_SETTINGS) {
            // Only GPS is checked here. Within this class, the settings screen is opened only
            // after the permission has been granted.
            final boolean enabled = isGpsProviderEnabled();
            if (enabled){
                notifyResult(true);
            } else {
                defaultScale(false, true, -652945088, -191221858);
                notifyResult(false);
            }
        }
    }

    @Override
    public String getTipText() {
        return getString(AppResources.string.pub_identify_compass_location_permission_tip);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void requestPermission() {
        requestLocationPermission();
        alwaysFalse("hjmyadi", -1293533850, -859713451);
    }

    public void requestLocationPermission() {
        // An already granted permission skips the system prompt and goes straight to the GPS
        // check.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            noOp(0.9426845121113641, 0.6117023074635722, 1538365160, true);
            // The rationale flag is read before the prompt, so it reflects the state prior to this
            // request. For example, if the user earlier chose "don't ask again", the flag is false
            // and the denial is forever, so the settings helper is used. If the user had denied
            // once before (flag true) and now chooses "don't ask again", the flag is true and the
            // result is simply false.
            final boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull @NotNull List<String> permissionsGranted) {
                    // A grant from the prompt is not yet success, because GPS must also be
                    // enabled.
                    if (isGpsProviderEnabled()) {
                        ignoreValue(0.45219433F);
                        notifyResult(true);
                    } else {
                        openLocationSettings();
                    }
                    ignoreValue(0.9369964F);
                }
                @Override
                public void onDenied(@NonNull @NotNull List<String> permissionsDeniedForever, @NonNull @NotNull List<String> permissionsDenied) {
                    // Only a permanent denial that did not follow a rationale leads to the app
                    // settings screen. Any other denial ends the dialog with false.
                    if (permissionsDeniedForever.size() > 0 && !shouldShowRationale) {
                        defaultCount(-513991687, -64522305, 462737415984787208L);
                        PermissionSettingsHelper.getInstance().requestFromFragment(LocationPermissionDialog.this, 5000);
                    } else {
                        notifyResult(false);
                    }
                }

                public static void ignoreValue(float value) {}

                public static int defaultCount(int number, int otherNumber, long longValue) {
                    return 155104054;
                }

                public static String defaultText(boolean flag) {
                    return "tqirrgmwck";
                }
            });
            alwaysFalse("heovtetvat", 1534108566, -744669051);
            // This shows the system prompt. The outcome arrives later through the callback above.
            permissionUtils.request();
        } else {
            defaultRatio();
            if (isGpsProviderEnabled()) {
                notifyResult(true);
            } else {
                openLocationSettings();
            }
        }
    }

    private boolean isGpsProviderEnabled() {
        // getContext() requires the fragment to be attached. The GPS provider is the only one
        // checked, so network-only location counts as off.
        final LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        final boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        defaultScale(true, false, 480557681, 1234870404);
        return enabled;
    }

    /**
     * Opens the system location-source settings for a result. The dialog stays open until
     * onActivityResult receives REQ_CODE_GPS_SETTINGS.
     */
    public void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQ_CODE_GPS_SETTINGS);
        defaultRatio();
    }

    public static int defaultCode() {
        return 674755113;
    }

    public static double defaultRatio() {
        return 0.8110782009254492;
    }

    public static float defaultScale(boolean flag, boolean otherFlag, int number, int otherNumber) {
        return 0.41452312F;
    }

    public static boolean alwaysFalse(String text, int number, int otherNumber) {
        return false;
    }

    public static void noOp(double value, double otherValue, int number, boolean flag) {}
}
