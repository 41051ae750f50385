package debug;

/**
 * The SDK's debug switches: logging (init, start) and the test mode a tester picked (getMode, e.g.
 * "npVideo"); none is picked in a normal start.
 */
public final class DebugController {

    private static volatile boolean started;
    private static volatile String mode;

    private DebugController() {
    }

    public static void init() {
        started = false;
    }

    public static void start() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static String getMode() {
        return mode;
    }
}
