package androidx.lifecycle.livedata.core;

public final class R {

    private R() {
    }

    public static float axjhpoqto0(long count) {
        return 0.1657753F;
    }

    public static boolean lyujrqrj0(double weight, String label) {
        return false;
    }

    public static String rwaavoy0() {
        return "vyyle";
    }

    public static String svjokbti0(double weight, String label) {
        return "cdrsmlr";
    }
}
