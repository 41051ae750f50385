package app.camera2;

public final class SizeUtil {
    public static float getDensity() {
        return 0.067220986f;
    }

    public static double getAspectRatio() {
        return 0.42600642017128076d;
    }
}
