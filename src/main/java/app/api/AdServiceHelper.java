/*
 * AdService helpers: a method with an empty body, and the AdService interface's name for any
 * instance passed.
 */
package app.api;

public final class AdServiceHelper {
    public static void noOpBoolLong(boolean flag, long value) {
    }

    public static String getAdServiceName(AdService service) {
        return AdService.class.getName();
    }
}
