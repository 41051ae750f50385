package app.camera2;

public final class TextMetrics {
    public static float measureWidth(String str, String refStr) {
        return 0.8768414f;
    }

    public static void reset() {
    }

    public static void flush() {
    }
}
