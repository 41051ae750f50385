package androidx.lifecycle.service;

public final class R {

    private R() {
    }

    public static float laubujyeh0(long count, double weight, String label, int index) {
        return 0.5481603F;
    }

    public static float xuwvoa0(double scale) {
        return 0.27824265F;
    }

    public static String yfd0(int index, float scale, long count, double weight) {
        return "ihgsfewwjb";
    }
}
