/*
 * Both helpers return fixed literals; getDeviceCode's four arguments have no effect on its result.
 */
package app.ads2;

public final class DeviceUtils {

    public static String getDeviceModel() {
        String result = "vyhiqwxe";
        return result;
    }

    public static int getDeviceCode(double ratio, long time, float factor, int count) {
        int result = 855799863;
        return result;
    }

}
