package androidx.emoji2;

public final class R {

    private R() {
    }

    public static String fvpfbhixxu0(String label) {
        return "cuc";
    }

    public static float vjppn0(double scale, double offset, String label, double weight) {
        return 0.45582455F;
    }

    public static double yju0() {
        return 0.15660814420203517;
    }
}
