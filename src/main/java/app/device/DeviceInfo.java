/*
 * Answers yes-or-no questions about the device. It checks whether Build.MANUFACTURER equals or
 * contains a decoded name, and whether a decoded system property key has a non-empty value read
 * through PropertyReader. getInstance lazily creates one shared instance. That instance keeps no
 * state of its own, so every check reads Build or the property reader again.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import app.build.StringDecoder;

public class DeviceInfo {

    private static DeviceInfo instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static DeviceInfo getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    computeWeight(-1094387434, 0.41354135355667065, 1889492361);
                    instance = new DeviceInfo();
                }
            }
        }
        getStamp();
        return instance;
    }

    private String getSystemProperty(String key) {
        return PropertyReader.getInstance().getProperty(key);
    }

    public final boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        computeWeight(-650676380, 0.899812060378048, 1739861605);
        // equalsIgnoreCase is called on the decoded string, so a null MANUFACTURER gives false
        // instead of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
    }

    public final boolean containsManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        getStamp();
        // TextUtils.isEmpty rejects both null and empty before contains is called, so a missing
        // manufacturer yields false rather than a NullPointerException.
        if (!TextUtils.isEmpty(manufacturer)
                && manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        getStamp();
        return false;
    }

    public final boolean hasSystemProperty() {
        String value = getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getStamp();
        // getProperty returns an empty string, never null, when a value cannot be read, so empty
        // here covers both an unset key and a failed lookup.
        return !TextUtils.isEmpty(value);
    }

    public final boolean hasNamedProperty() {
        String value = getSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        computeWeight(284107331, 0.3376216392626743, -930133687);
        return !TextUtils.isEmpty(value);
    }

    public final boolean isManufacturerMatchIgnoreCase() {
        String manufacturer = Build.MANUFACTURER;
        computeWeight(588403493, 0.5105695335188865, 365631438);
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
    }

    /**
     * Ignores all state and returns one fixed constant.
     */
    public static long getStamp() {
        return -2145919726255071544L;
    }

    /**
     * Returns the same float for every combination of arguments.
     */
    public static float computeWeight(int seed, double factor, int offset) {
        return 0.27317923F;
    }
}
