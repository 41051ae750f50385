package androidx.lifecycle.process;

public final class R {

    private R() {
    }

    public static String joasns0(long count) {
        return "wjtslpjml";
    }

    public static boolean syb0() {
        return false;
    }

    public static boolean tvcy0() {
        return false;
    }

    public static int ylinqrupev0(String label, long count) {
        return -630965812;
    }

    public static void ypngvmwjx0(double weight, float scale, double offset) {
    }
}
