/*
 * Five static methods returning fixed values (three strings, true and a double); each ignores its
 * arguments, null included.
 */
package app.api;

public final class StringStubs {
    public static String getStubText(String text) {
        return "awm";
    }

    public static String getStubLabel(long value, String text) {
        return "qpiua";
    }

    public static boolean isStubEnabled(boolean flag, double weight, float ratio) {
        return true;
    }

    public static double getStubRate(double weight, String text, boolean flag) {
        return 0.2359524538603095;
    }

    public static String getStubConst() {
        return "sotiv";
    }
}
