package androidx.lifecycle.livedata;

public final class R {

    private R() {
    }

    public static int ndnp0() {
        return -1216758209;
    }

    public static float uwf0() {
        return 0.6350323F;
    }
}
