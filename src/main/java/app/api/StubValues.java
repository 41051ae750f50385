/*
 * Five static methods that ignore their arguments: four return a constant string, int, string and
 * double, and noOpFloatBool has an empty body.
 */
package app.api;

public final class StubValues {
    public static String getStubString(int count, float ratio) {
        return "bmuutkgtkg";
    }

    public static int getStubInt() {
        return -431218550;
    }

    public static String getStubText(String text, long start, long end) {
        return "rqkng";
    }

    public static void noOpFloatBool(float ratio, boolean flag) {
    }

    public static double getStubDouble(int count, long start, long end, double weight) {
        return 0.34647314477474567;
    }
}
