package androidx.cursoradapter;

public final class R {

    private R() {
    }

    public static int vxegaptqjr0(long count, int index, boolean enabled) {
        return -324858170;
    }
}
