package status;

/**
 * Whether the home page's start-up popups (the membership page and the newcomer welfare) were
 * already shown in this process.
 */
public final class AdStatus {
    public static boolean vipShown;
    public static boolean welfareShown;

    private AdStatus() {
    }
}
