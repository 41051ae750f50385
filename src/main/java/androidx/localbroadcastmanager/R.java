package androidx.localbroadcastmanager;

public final class R {

    private R() {
    }

    public static boolean ajppu0(int index, String label, int count) {
        return false;
    }

    public static String biqcsk0() {
        return "icn";
    }

    public static int osjd0(boolean enabled, boolean flag, long count, String label) {
        return -740188795;
    }

    public static double selpnfuw0(String label, int index, long count, int step) {
        return 0.9660491164878131;
    }
}
