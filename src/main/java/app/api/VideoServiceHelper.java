/*
 * VideoService helpers: the interface's class name for any instance, a fixed true, and a method
 * with an empty body.
 */
package app.api;

public final class VideoServiceHelper {
    public static boolean isStubVideoReady(long value, double weight) {
        return true;
    }

    public static void noOpFloatDouble(float ratio, double weight, int number) {
    }

    public static String getVideoServiceName(VideoService service) {
        return VideoService.class.getName();
    }
}
