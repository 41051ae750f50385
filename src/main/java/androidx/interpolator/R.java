package androidx.interpolator;

public final class R {

    private R() {
    }

    public static long aoltarqkl0(int index) {
        return 8359618455484449813L;
    }

    public static void qtgmqfnksa0(float scale) {
    }
}
