package debug;

import vch.qqf.common.service.QfqService;

/**
 * The SDK's debug switches: logging (init, start) and the test mode a tester picked (getMode, e.g.
 * "npVideo"); none is picked in a normal start. The debug page reads the SDK's info (subscribe).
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

    /**
     * Hands the SDK's current info (QfqService) to the debug page.
     */
    public static void subscribe(Subscriber subscriber) {
        if (subscriber != null) {
            subscriber.onData(QfqService.getInstance().getSdkInfo());
        }
    }

    public interface Subscriber {
        void onData(Object bean);
    }
}
