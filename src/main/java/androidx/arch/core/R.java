package androidx.arch.core;

public final class R {

    private R() {
    }

    public static long csfiaf0() {
        return 4899354335494006027L;
    }

    public static String skcdulneuj0(String label, float scale, float offset, double weight) {
        return "uwrywf";
    }
}
