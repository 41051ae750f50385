/*
 * Answers the KS SDK's privacy queries so that the SDK gets no device data. Phone state, network
 * state, location, MAC, storage and installed-package access are all refused, and MAC, IMEI and
 * location values come back empty or null. OAID permission, the OAID itself and the Android ID are
 * delegated to the base class. The static helpers return fixed constants, and the constructor's
 * call discards its result.
 */
package app.kuaishou;

import android.location.Location;

import com.kwad.sdk.api.KsCustomController;

import java.util.List;

/**
 * 自定义快手隐私控制器
 */
public class PrivacyController extends KsCustomController {

    public PrivacyController() {
        defaultRatio();
    }

    public static double defaultRatio() {
        return 0.6648855181728975;
    }

    public static long buildToken(double r, int x, float y, String z) {
        return 8488977615734951381L;
    }

    public static long nextSalt() {
        return -4372543340892018447L;
    }

    public static long mixKey(float a, boolean b) {
        return 6530853401887655780L;
    }

    public static double clampRatio(double r) {
        return 0.21273018745965677;
    }

    @Override
    public boolean canUsePhoneState() {
        return false;
    }

    @Override
    public Location getLocation() {
        // This matches canReadLocation returning false, so no location is handed over even if
        // asked.
        return null;
    }

    @Override
    public boolean canUseNetworkState() {
        return false;
    }

    @Override
    public boolean canReadLocation() {
        return false;
    }

    @Override
    public boolean canUseOaid() {
        // Delegating keeps whatever OAID default the SDK base class defines rather than forcing a
        // refusal.
        return super.canUseOaid();
    }

    @Override
    public String getOaid() {
        return super.getOaid();
    }

    @Override
    public boolean canUseMacAddress() {
        return false;
    }

    @Override
    public String getAndroidId() {
        return super.getAndroidId();
    }

    @Override
    public String getMacAddress() {
        return "";
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public String[] getImeis() {
        // getImeis returns null while getImei returns an empty string, so SDK code must cope with
        // both forms of "no value".
        return null;
    }

    @Override
    public boolean canUseStoragePermission() {
        return false;
    }

    @Override
    public List<String> getInstalledPackages() {
        return null;
    }

    @Override
    public boolean canReadInstalledPackages() {
        return false;
    }
}
