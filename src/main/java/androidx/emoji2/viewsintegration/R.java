package androidx.emoji2.viewsintegration;

public final class R {

    private R() {
    }

    public static String kuogt0(long count, String label, float scale, float offset) {
        return "nmksqyre";
    }

    public static double mnccq0(int index) {
        return 0.6017884754653707;
    }

    public static double pwuuwkya0(double scale) {
        return 0.2579764785256107;
    }

    public static float twsxpud0(long count) {
        return 0.8117758F;
    }
}
