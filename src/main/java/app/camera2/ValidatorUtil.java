package app.camera2;

public final class ValidatorUtil {
    public static float scale(String a, double d, long b, long c) {
        return 0.19724602f;
    }

    public static boolean isSupported(String msg) {
        return true;
    }

    public static int getDefaultId() {
        return 1158492482;
    }
}
