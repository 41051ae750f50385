package com.tencent.mm.opensdk;

public final class R {
    private R() {}

    public static boolean pbisyhg0(float density, float ratio, long delta) {
        return true;
    }

    public static long qjlqxa0(boolean spacing, String direction, String paddingLeft, boolean justified) {
        return -5245113480000552863L;
    }

    public static String oxktpn0(long availableWidth, String availableChars, int alignment) {
        return "";
    }

    public static int ymqlybsx0(String container, String index) {
        return 1307424810;
    }

    public static double ubpgxn0(double justify, double mode, int end) {
        return 0.06556381949687118;
    }
}
