/*
 * RequestService helpers: the interface's class name for any instance, and three methods returning
 * a fixed boolean, double and int whatever their arguments.
 */
package app.api;

public final class RequestServiceHelper {
    public static String getRequestServiceName(RequestService service) {
        return RequestService.class.getName();
    }

    public static boolean isStubRequestOk(String first, String second, double weight, float ratio) {
        return true;
    }

    public static double getStubRequestDelay(String text, boolean flag) {
        return 0.9625140403359781;
    }

    public static int getStubRequestCode(boolean flag) {
        return -1072330102;
    }
}
