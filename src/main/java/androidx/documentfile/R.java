package androidx.documentfile;

public final class R {

    private R() {
    }

    public static int bnnt0(String label, double weight, boolean enabled, int index) {
        return 1127076051;
    }

    public static void boekdhosi0(double weight, long count) {
    }

    public static boolean fxooythcx0(float scale) {
        return false;
    }
}
