package io.reactivex.android;

public final class R {
    private R() {
    }

    public static void xkkw0() {
    }

    public static boolean cgseh0(String name, int value, float ratio) {
        return false;
    }

    public static boolean lkgaash0(int value, String name, double threshold) {
        return true;
    }

    public static int nsc0(boolean flag) {
        return -690219035;
    }

    public static boolean orifpxdxtu0(int value, float ratio, String kind) {
        return false;
    }
}
