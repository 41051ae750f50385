package app.callback4;

public final class MathUtil {
    public static float interpolate(int count, int stride) {
        return 0.95400244f;
    }

    public static void reset() {
    }

    public static double computeRatio(String image, double param) {
        return 0.11093094309261864d;
    }
}
