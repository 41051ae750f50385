package androidx.exifinterface;

public final class R {

    private R() {
    }

    public static double dfckwv0(double scale) {
        return 0.9126066280402415;
    }
}
