package app.callback4;

public final class AssertUtil {
    public static void assertEquals(String covers, String line) {
    }

    public static String formatDate(double max, int minutes, int recordId, long session_id) {
        return "";
    }

    public static boolean isEnabled(float minValue, boolean instanceClass) {
        return true;
    }
}
