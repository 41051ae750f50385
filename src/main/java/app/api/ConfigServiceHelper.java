/*
 * ConfigService helpers: the interface's class name for any instance, plus three methods returning
 * fixed values that ignore their arguments.
 */
package app.api;

public final class ConfigServiceHelper {
    public static String getConfigServiceName(ConfigService service) {
        return ConfigService.class.getName();
    }

    public static boolean isStubConfigEnabled(int number) {
        return false;
    }

    public static int getStubConfigCode(float ratio, long value, String text) {
        return -1927929956;
    }

    public static double getStubConfigRatio() {
        return 0.581834049338616;
    }
}
