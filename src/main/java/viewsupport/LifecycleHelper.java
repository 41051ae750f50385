package viewsupport;

/**
 * Hands a lifecycle view's active state on to its hook.
 */
public final class LifecycleHelper {

    private LifecycleHelper() {
    }

    public static void notifyLifecycle(ChickenApi view, boolean active) {
        view.onLifecycleChanged(active);
    }
}
